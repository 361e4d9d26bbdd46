/*
 * Fetches video-page data (snapshots, presets, scenes, AI event totals, POS tickets, detection
 * events, AI event permissions) through several API singletons and hands the results to the
 * attached IVideoPictureView. Each public method builds request parameters, starts an asynchronous
 * call, and in the callback checks getView() before delivering, because the view may be detached
 * by the time the response arrives. Some failure paths pass null or an error message to the view,
 * while others only call the superclass callback and leave the view untouched. getVideoListOne
 * differs: it reads a cached video record from the local database on an io thread, merges it into
 * the picture list by time, and delivers the merged list on the main thread. getScenes keeps its
 * parameters in the static holder BaseHttpParamsSet rather than in a local object.
 */
package com.dallalix.lib_video.presenter

import android.content.Context
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.dallalix.lib_video.iview.IVideoPictureView
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.aicheck.AiCheckApi
import com.teldatro.api.ticket.TicketApi
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ai.event.AiEventTotal
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.SnapShotEntity
import com.teldatro.model.videosetting.AiEventPermission
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.retrofits.RResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * The MVP base class supplies getView(), which can return null once the view is gone; every
 * delivery below is guarded by that check.
 */
class VideoPicturePresenter : BaseMvpPresenter<IVideoPictureView>() {

    /**
     * 获取设备抓拍图片信息
     *
     * @param context
     * @param deviceId 设备ID
     */
    fun getDevicePictureList(context: Context?, deviceId: String?, deptId: String?) {
        // Requests only the first page of four snapshots, which matches the four-entry limit that
        // getVideoListOne keeps when it inserts the cached video.
        val map = VideoParamsUtils().put("deviceId", deviceId)
                .put("deptId", deptId)
                .put("pageNumber", "1")
                .put("pageSize", "4")
                .build()
        // Maps each SnapShotEntity to a ShakeCheckEntity: path becomes url and createtime becomes
        // createTime. A null response gives an empty list, not null.
        VideoApi.getInstance().getDevicePictureList(context, map, object : RResponse<List<SnapShotEntity>>() {
            public override fun onResponse(response: List<SnapShotEntity>?) {
                try {
                    val responseNewList: MutableList<ShakeCheckEntity> = mutableListOf()
                    response?.run {
                        for (item in this) {
                            ShakeCheckEntity().apply {
                                devicesId = item?.deviceId
                                name = item?.name
                                url = item?.path
                                createTime = item?.createtime
                                id = item?.id
                                responseNewList.add(this)
                            }
                        }
                    }

                    if (null != getView()) {
                        getView()?.getDevicePictureListSuccess(responseNewList.toList())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    if (null != getView()) {
                        // Errors reach the view only as the message; the error code is dropped.
                        getView()?.getDevicePictureListError(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取预制位
     *
     * @param context
     * @param deviceId
     */
    fun getDevicePreset(context: Context?, deviceId: String?) {
        val map = VideoParamsUtils().put("deviceId", deviceId).build()
        VideoApi.getInstance().getDevicePreset(context, map, object : RResponse<List<PresettingInfo>>() {
            public override fun onResponse(response: List<PresettingInfo>?) {
                try {
                    if (null != getView()) {
                        getView()?.getDevicePresetSuccess(response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    if (null != getView()) {
                        // On error the view gets the success callback with null, so
                        // getDevicePresetSuccess must treat null as "no presets or request
                        // failed".
                        getView()?.getDevicePresetSuccess(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    fun getScenes(httpCycleContext: HttpCycleContext, deptId: String?) {
        // setParams must run before getParams so that deptId is added to the fresh base parameters
        // and not to whatever object the holder kept from an earlier request.
        BaseHttpParamsSet.setParams(BaseHttpParamsSet.getBaseParams(httpCycleContext))
        BaseHttpParamsSet.getParams().addBodyParameter("deptId", deptId)

        AiCheckApi.getInstance().getScenes(BaseHttpParamsSet.getParams(), object : OnResponseCallback<List<ShopSceneModel>>() {
            public override fun onSuccess(data: List<ShopSceneModel>?) {
                super.onSuccess(data)
                if (null != getView()) {
                    getView()?.getScenesResult(data)
                }
            }

            // A business error and a transport failure are both reported to the view as a null
            // scene list, the same as an empty result.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                if (null != getView()) {
                    getView()?.getScenesResult(null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (null != getView()) {
                    getView()?.getScenesResult(null)
                }
            }
        })
    }

    suspend fun getVideoListOne(context: Context?, mPicturesListData: List<ShakeCheckEntity>?, userId: String?, deviceId: String?) {
        // Emits exactly one VideoInfoCache: the first cached record for this user and device
        // (query flag 0), or an empty VideoInfoCache when none exists or the query throws, so the
        // map step always receives a value.
        Flowable.create(FlowableOnSubscribe<VideoInfoCache> {
            try {
                val oneList = DbService.getInstance(context).findVideoInfoCacheByMore(userId, deviceId, 0)
                if (!ListUtils.isEmpty(oneList)) {
                    it.onNext(oneList[0])
                    return@FlowableOnSubscribe
                }
                it.onNext(VideoInfoCache())
            } catch (e: Exception) {
                e.printStackTrace()
                it.onNext(VideoInfoCache())
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).map {
            // Copies the incoming pictures so that the caller's list is never changed by the
            // insert or removal below.
            val pictureList = arrayListOf<ShakeCheckEntity>()
            if (!ListUtils.isEmpty(mPicturesListData)) {
                pictureList.addAll(mPicturesListData!!)
            }
            // A video entry is added only when the cached record has a picUrl. Its id is null, url
            // holds the video path, and shopId holds the duration cut to Int.
            if (!TextUtils.isEmpty(it.picUrl)) {
                KLog.i("poe", "video info cache pic url:" + it.picUrl + " ,video path:" + it.path)
                val entity = ShakeCheckEntity()
                entity.id = null
                entity.url = it.path
                entity.picUrl = it.picUrl
                entity.shopId = it.duration.toInt()
                // Drops the element at index 3 before inserting, so an input of exactly four
                // pictures still yields four entries: three pictures plus the video.
                if (pictureList.size >= 4) {
                    pictureList.removeAt(3)
                }
                // The position is computed after the removal, so it indexes into the shortened
                // list.
                pictureList.add(getPicAndVideoPosition(pictureList, it.downloadTime), entity)
            }
            return@map pictureList
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            try {
                it?.run {
                    for (item in it) {
                        KLog.i("poe", "id:" + item?.id + ",url=" + item?.url)
                    }
                }
                if (null != getView()) {
                    getView()?.addVideoAndPicture(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Returns the index of the first picture whose createTime (with "T" replaced by a space and
     * parsed as yyyy-MM-dd HH:mm:ss) is at or before downTime, so the video goes ahead of it.
     * Blank times are skipped. An empty list gives 0. When no time qualifies, or parsing throws,
     * the result is the list size, which appends the video. Example: pictures at 10:05, 10:03 and
     * 10:01 with downTime 10:04 give index 1.
     */
    private fun getPicAndVideoPosition(picList: List<ShakeCheckEntity>,
                                       downTime: Long): Int {
        if (picList.isEmpty()) {
            return 0
        }
        try {
            for (i in picList.indices) {
                val createTime = picList[i]?.createTime
                val showTime = createTime?.replace("T", " ")
                if (StringUtils.isBlank(showTime)) {
                    continue
                }

                var time = TimeUtil.getTime("yyyy-MM-dd HH:mm:ss",
                        showTime)
                if (time <= downTime) {
                    return i
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return picList.size
    }

    fun getAIItemList(httpCycleContext: HttpCycleContext?, deptId: String?, deviceId: Int, startTime: String?, endTime: String?) {
        // The Int deviceId is sent as a string, and VideoParamsSet builds the remaining
        // parameters.
        VideoApi.getInstance().getAiEventTotal(VideoParamsSet.getAiEventTotal(httpCycleContext, deptId, deviceId.toString(), startTime, endTime), object : OnResponseCallback<AiEventTotal>() {
            public override fun onSuccess(bean: AiEventTotal?) {
                super.onSuccess(bean)
                if (null != getView()) {
                    getView()?.getAiEvent(bean!!)
                }
            }

            // Business errors and failures go only to the superclass handling, and the view is not
            // notified.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun getPosList(httpCycleContext: HttpCycleContext?, videoId: String?, currentDate: String, deptId: String?) {
        // Builds its own OkHttpRequestParams instead of using the shared BaseHttpParamsSet, and
        // adds videoId, the date range and deptId only when they are non-blank.
        val httpParams = OkHttpRequestParams(httpCycleContext)

        if (!StringUtils.isBlank(videoId)) {
            httpParams.addBodyParameter("videoId", videoId)
        }
        httpParams.addBodyParameter("pageNum", 1)
        // pageNum 1 with pageSize Int.MAX_VALUE asks for every matching ticket in a single page.
        httpParams.addBodyParameter("pageSize", Int.MAX_VALUE)

        if (!StringUtils.isBlank(currentDate)) {
            // Turns the single date into a range covering that whole day, from 00:00:00 to
            // 23:59:59.
            httpParams.addBodyParameter("startTime", "$currentDate 00:00:00")
            httpParams.addBodyParameter("endTime", "$currentDate 23:59:59")
        }

        if (!StringUtils.isBlank(deptId)) {
            httpParams.addBodyParameter("deptId", deptId)
        }
        TicketApi.getInstance().getIposList(httpParams, object : OnResponseCallback2<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The body is parsed by hand: a top-level isError flag, a data string, then
                    // that string's infos field, which Gson decodes into IposTicket objects. Any
                    // JSON exception is caught, and then the view gets nothing.
                    val isError = JSONObject(data).optBoolean("isError")
                    val dataJson = JSONObject(data).optString("data")
                    val infos = JSONObject(dataJson).optString("infos")
                    if (!isError) {
                        val list: List<IposTicket>? = GsonUtils.fromJson(infos, object : TypeToken<List<IposTicket?>?>() {}.type)
                        getView()!!.getPosListSuccess(list)
                    } else {
                        if (null != getView()) {
                            // When isError is true, the view receives null in place of a list.
                            getView()?.getPosListSuccess(null)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun getDetectionList(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, deviceId: String) {
        // Asks for detection events of one device between startTime and endTime; only success
        // reaches the view.
        VideoApi.getInstance().getDetectionEvent(VideoParamsSet.getDetectionEventList(httpCycleContext, startTime, endTime, deviceId), object : OnResponseCallback<List<DetectionEvent>>() {
            public override fun onSuccess(list: List<DetectionEvent>?) {
                super.onSuccess(list)
                if (null != getView()) {
                    getView()?.getDetectionList(list!!)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun getAiEventPermission(httpCycleContext: HttpCycleContext?, deviceId: String?) {
        // Success passes the permission bean to the view; errors go only to the superclass
        // callbacks.
        VideoApi.getInstance().getAiEventPermission(VideoParamsSet.getAiEventPermission(httpCycleContext, deviceId), object : OnResponseCallback<AiEventPermission>() {
            public override fun onSuccess(bean: AiEventPermission?) {
                super.onSuccess(bean)
                if (null != getView()) {
                    getView()?.getAiEventPermission(bean!!)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun watchScene(httpCycleContext: HttpCycleContext?, sceneId: Int, isWatching: Int) {
        // Sends the watch state for a scene without reporting back: no callback reaches the view,
        // so the UI cannot learn whether the call succeeded.
        VideoApi.getInstance().watchScene(VideoParamsSet.watchScene(httpCycleContext, sceneId, isWatching), object : OnResponseCallback<String>() {
            public override fun onSuccess(s: String?) {
                super.onSuccess(s)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }


    /**
     * No setup is needed, because every method builds its own request when it is called.
     */
    override fun initialize() {
    }
}
