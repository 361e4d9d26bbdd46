/*
 * Maps picture, video and album operations to endpoint paths on the inherited httpRequestLoader,
 * passing the caller's prepared params and callback straight through. Each method makes exactly
 * one loader call: most are form POSTs, and getMyAlbum uses the GET variant. Methods whose
 * callback expects a list also pass the element class, Pictures or PicMyBean, so the response can
 * be parsed into entries of that type.
 */
package com.teldatro.api.piccenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.model.piccenter.AlbumDetialJson
import com.teldatro.model.piccenter.AlbumJson
import com.teldatro.model.piccenter.PicMyBean
import com.teldatro.model.ungroup.Pictures

class PicCenterApi : BaseApi() {

    /**
     * 分页查询图片列表
     * @param params
     * @param callback
     */
    fun getPicList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<Pictures>>) {
        // The element class tells the loader how to parse each entry of the List<Pictures> result;
        // the video list uses the same model.
        httpRequestLoader.postFormParseRequest("shopweb-media/picture/app/pagePicture", params, Pictures::class.java, callback)
    }

    fun getVideoList(params: OkHttpRequestParams?, callback: OnResponseCallback<List<Pictures>>) {
        httpRequestLoader.postFormParseRequest("shopweb-check/short-videos-model/getVideosApp", params, Pictures::class.java, callback)
    }

    fun deleteVideo(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // Uses the overload without an element class, since the callback's type is String rather
        // than a list.
        httpRequestLoader.postFormParseRequest("shopweb-check/short-videos-model/deleteVideo", params,  callback)
    }

    /**
     * 获取全部专辑
     * @param params
     * @param callback
     */
    fun getAllAlbum(params: OkHttpRequestParams?, callback: OnResponseCallback<AlbumJson>) {
        // This is the only call here that passes a leading false flag to postFormParseRequest; the
        // other album calls use the overload without it.
        httpRequestLoader.postFormParseRequest(false,"service/getAlbums.action", params, callback)
    }

    /**
     * 新建和编辑专辑接口
     * @param params
     * @param callback
     */
    fun addAlbum(params: OkHttpRequestParams?, callback: OnResponseCallback<Any>) {
        httpRequestLoader.postFormParseRequest("service/editAlbum.action", params, callback)
    }

    /**
     * 删除专辑
     * @param params
     * @param callback
     */
    fun deleteAlbum(params: OkHttpRequestParams?, callback: OnResponseCallback<Any>) {
        httpRequestLoader.postFormParseRequest("service/delAlbum.action", params, callback)
    }

    /**
     * 获取专辑内图片
     * @param params
     * @param callback
     */
    fun getPicListByAlbumid(params: OkHttpRequestParams?, callback: OnResponseCallback<AlbumDetialJson>) {
        httpRequestLoader.postFormParseRequest("service/getPicturesByAlbumId.action", params, callback)
    }

    /**
     * 添加图片到专辑
     * @param params
     * @param callback
     */
    fun addPics2Album(params: OkHttpRequestParams?, callback: OnResponseCallback<Any>) {
        httpRequestLoader.postFormParseRequest("service/addPicture2Album.action", params, callback)
    }

    fun getMyAlbum(params: OkHttpRequestParams?, callback: OnResponseCallback<List<PicMyBean>>) {
        // Same picture path as getPicList, but sent with GET, written with a leading slash, and
        // parsed into PicMyBean entries.
        httpRequestLoader.getFormParseRequest("/shopweb-media/picture/app/pagePicture", params, PicMyBean::class.java, callback)
    }

    fun deletPic(params: OkHttpRequestParams?, callback: OnResponseCallback<String>) {
        // The path comes from DataManager.DELETE_PIC_NEW rather than a literal string.
        httpRequestLoader.postFormParseRequest(DataManager.DELETE_PIC_NEW, params, callback)
    }
}
