/*
 * Singleton client for the short video endpoints. Each method takes a prepared OkHttpRequestParams
 * and prefixes a relative gold/video path with the address from
 * NewAddressUtils.getNewServerUrl(2). It then sends a GET or POST form request through the
 * inherited httpRequestLoader. Most GET calls also pass a model class for parsing. Results reach
 * the caller only through the supplied callback.
 */
package com.teldatro.api.shortvideo

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoMsgModel
import com.teldatro.model.shortvideo.VideoShortModel
import com.teldatro.model.shortvideo.VideoSquareModel
import com.teldatro.utils.NewAddressUtils

/**
 * des:视频相关请求
 */
class ShortVideoApi private constructor() : BaseApi() {

    /**
     * 视频列表
     */
    fun getVideoSquareList(params: OkHttpRequestParams, callback: OnResponseCallback<VideoSquareModel>) {
        // The address is fetched on every call rather than stored, so each request uses whatever
        // getNewServerUrl(2) returns at that moment.
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/videoList",
                params, VideoSquareModel::class.java, callback)
    }

    /**
     * Requests the same videoList path, with the same parse class, as getVideoSquareList.
     */
    fun getAllVideoList(params: OkHttpRequestParams, callback: OnResponseCallback<VideoShortModel>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/videoList",
                params, VideoSquareModel::class.java, callback)
    }

    fun getMyInfo(params: OkHttpRequestParams, callback: OnResponseCallback<MyInfoModel>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/getMyInfo", params, MyInfoModel::class.java, callback)
    }

    fun releaseVideo(params: OkHttpRequestParams, callback: OnResponseStringCallback) {
        // Sent as a POST with no model class, and the result comes back through the string
        // callback variant.
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/release", params, callback)
    }

    /**
     * One path serves both praise and comment requests, so what happens depends only on the fields
     * already placed in params.
     */
    fun giveThumbsOrComment(params: OkHttpRequestParams, callback: OnResponseCallback<RecordsModel>) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/praiseOrComment", params, callback)
    }

    fun getCommentList(params: OkHttpRequestParams, callback: OnResponseCallback<VideoShortModel>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/commentList", params, VideoShortModel::class.java, callback)
    }

    fun deleteVideo(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/deleteVideo", params, MyInfoModel::class.java, callback)
    }

    fun getVideoMsg(params: OkHttpRequestParams, callback: OnResponseCallback<List<VideoMsgModel>>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/noticeList", params, VideoMsgModel::class.java, callback)
    }
    /**
     * Unlike the other GET calls here, no model class is passed, and the callback is typed to
     * String.
     */
    fun getVideoInfo(params: OkHttpRequestParams, callback: OnResponseCallback<String>) {
        httpRequestLoader.getFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "gold/video/getVideo", params,  callback)
    }
    companion object {
        /**
         * Created lazily under a lock, so the Java-facing getInstance always returns this one
         * object.
         */
        @get:JvmName("instanceValue") private val instance: ShortVideoApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ ShortVideoApi() }
        @JvmStatic
        fun getInstance(): ShortVideoApi = instance
    }
}
