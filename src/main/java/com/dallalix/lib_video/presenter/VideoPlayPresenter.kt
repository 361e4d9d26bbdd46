/*
 * Presenter for the video play screen that turns screen actions into asynchronous requests and
 * passes each result back to the attached IVideoPlayView. Each method builds its parameters in one
 * of three ways: with VideoParamsUtils, with a *ParamsSet helper, or as a fastjson JSONObject
 * posted as application/json. It then calls an API singleton with an anonymous callback that
 * forwards the response to getView(). Most callbacks wrap the view call in try/catch, so a missing
 * view (a failed `!!`) or an exception thrown by the view is printed instead of rethrown.
 * getShopDeviceListNew and getUserShopList hand results to a callback supplied by the caller, not
 * to the view. Apart from TAG the presenter keeps no state, so its methods can be called in any
 * order.
 */
package com.dallalix.lib_video.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.iview.IVideoPlayView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.sign.SignApi
import com.teldatro.api.video.VideoApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.api.video.VideoParamsUtils
import com.teldatro.model.cruise.AiExecuteDateBean
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.retrofits.RResponse
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

class VideoPlayPresenter : VideoPresenter<IVideoPlayView>() {
    /**
     * Log tag; only getUserShopList uses it, through KLog.
     */
    val TAG = "VideoPlayPresenter"


    /**
     * Sends the given Context with a body holding only deviceId. Both outcomes call
     * getDevicePresetSuccess: a failure passes null, so the view cannot tell a failed request from
     * a null response body.
     */
    fun getDevicePreset(context: Context?, deviceId: String?) {
        val paramsUtils = VideoParamsUtils()
        paramsUtils.put("deviceId", deviceId)
        VideoApi.getInstance().getDevicePreset(context, paramsUtils.build(), object : RResponse<List<PresettingInfo>>() {
            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    this@VideoPlayPresenter.getView()?.getDevicePresetSuccess(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(response: List<PresettingInfo>?) {
                try {
                    this@VideoPlayPresenter.getView()?.getDevicePresetSuccess(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Takes a snapshot for the device, built from the same VideoParamsSet.getBitrate parameters as
     * doSnapshotRequest. The callback here is given the activity and the image_rec string, and
     * results are routed to the image-recognition view methods.
     */
    fun doImageRec(activity: Activity, httpCycleContext: HttpCycleContext?, deviceId: String?) {
        SignApi.getInstance().snapshot(VideoParamsSet.getBitrate(httpCycleContext, deviceId), object : OnResponseCallback<ShakeCheckEntity>(activity, activity.getString(R.string.image_rec)) {
            override fun onSuccess(data: ShakeCheckEntity?) {
                super.onSuccess(data)
                try {
                    this@VideoPlayPresenter.getView()!!.doImageRecSuccess(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The server answered but reported an error. The code and message are joined with no
            // separator, so "500" and "busy" give "500busy", and a null part becomes the text
            // "null".
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@VideoPlayPresenter.getView()!!.doImageRecError(resultCode + errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Transport-level failure. The numeric code is turned into text and prefixed to msg in
            // the same way as above.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@VideoPlayPresenter.getView()!!.doImageRecError(errorCode.toString() + msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Same snapshot request as doImageRec, but with a callback built without arguments. hideToast
     * is passed unchanged to doSnapshotSuccess so the view can decide whether to show feedback.
     */
    fun doSnapshotRequest(httpCycleContext: HttpCycleContext?, deviceId: String?, hideToast: Boolean = false) {
        SignApi.getInstance().snapshot(VideoParamsSet.getBitrate(httpCycleContext, deviceId), object : OnResponseCallback<ShakeCheckEntity>() {
            override fun onSuccess(data: ShakeCheckEntity?) {
                super.onSuccess(data)
                try {
                    this@VideoPlayPresenter.getView()!!.doSnapshotSuccess(data, hideToast)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Only the message reaches the view here; resultCode is dropped.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@VideoPlayPresenter.getView()!!.doSnapshotError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@VideoPlayPresenter.getView()!!.doSnapshotError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 根据部门id获取店铺下的设备列表
     */
    fun getShopDeviceListNew(depIds: String?, callback: OnResponseCallback<List<DevicesSets?>?>) {
        // The depIds string is comma separated, for example "12,,7". An empty segment keeps the
        // IntArray default of 0, so that example becomes [12, 0, 7] with positions preserved. When
        // depIds is null, the depIds key is left out and only groupId is sent.
        val okHttpRequestParams = OkHttpRequestParams()

        val jsonObject = JSONObject()
        // groupId comes from the cached login user and is null when no user is cached.
        jsonObject["groupId"] = LoginUtils.getCachedUser()?.groupId
        val devIdsStr = depIds?.split(",")
        if (null != devIdsStr) {
            val devIdsArray = IntArray(devIdsStr.size)
            for (i in devIdsStr.indices) {
                if (!TextUtils.isEmpty(devIdsStr[i])) {
                    devIdsArray[i] = Integer.parseInt(devIdsStr[i])
                }
            }
            jsonObject["depIds"] = devIdsArray
        }

        okHttpRequestParams.applicationJson(jsonObject)
        VideoApi.getInstance().getVideoShopDeviceList(okHttpRequestParams, callback)
    }

    /**
     * 获取用户门店列表
     */
    fun getUserShopList(sceneIds: String?, tagIds: String?, isFavor: Boolean,
                        isRecommend: Boolean, locations: String?,
                        shopTypes: String?, callback: OnResponseCallback2<List<FavorShop>?>?) {
        // Each comma-separated filter is converted to an int array only when it is non-null.
        // Unlike getShopDeviceListNew, empty segments are not skipped before Integer.parseInt.
        KLog.i(TAG, "getUserShopList()~")
        val jsonObject = JSONObject()
        jsonObject["favor"] = isFavor
        jsonObject["recommend"] = isRecommend
        // "3,5" becomes [3, 5] under sceneIds. A null sceneIds leaves the key out of the body.
        val scenesStr = sceneIds?.split(",")
        if (null != scenesStr) {
            val scenceIds = IntArray(scenesStr.size)
            for (i in scenesStr.indices) {
                scenceIds[i] = Integer.parseInt(scenesStr[i])
            }
            jsonObject["sceneIds"] = scenceIds
        }

        val tagsStr = tagIds?.split(",")
        if (null != tagsStr) {
            // The local name is reused from the scene block; this array holds tag ids, sent under
            // tagIds.
            val scenceIds = IntArray(tagsStr.size)
            for (i in tagsStr.indices) {
                scenceIds[i] = Integer.parseInt(tagsStr[i])
            }
            jsonObject["tagIds"] = scenceIds
        }

        val typeStr = shopTypes?.split(",")
        if (null != typeStr) {
            val typeIds = IntArray(typeStr.size)
            for (i in typeStr.indices) {
                typeIds[i] = Integer.parseInt(typeStr[i])
            }
            jsonObject["shopTypes"] = typeIds
        }

        // locations is checked with TextUtils.isEmpty rather than a null check, so an empty string
        // also leaves the key out. That is why the `!!` on the next lines cannot hit null.
        if (!TextUtils.isEmpty(locations)) {
            val locationsStr = locations?.split(",")
            val locationIds = IntArray(locationsStr!!.size)
            for (i in locationsStr.indices) {
                locationIds[i] = Integer.parseInt(locationsStr[i])
            }
            jsonObject["locations"] = locationIds
        }
        val okHttpRequestParams = OkHttpRequestParams()
        okHttpRequestParams.applicationJson(jsonObject)
        VideoApi.getInstance().getVideoShopList(okHttpRequestParams, callback)
    }

    /**
     * No setup is needed: every request method builds its parameters and callback on each call.
     */
    override fun initialize() {
    }

    /**
     * A null success list is replaced with an empty one before it reaches getShopIds. Error and
     * failure only run the base callback behaviour, so the view gets no call then.
     */
    fun getLiveTaskDbViewShopIdByTaskId(httpCycleContext: HttpCycleContext?, taskId: String?) {
        VideoApi.getInstance().getLiveTaskDbViewShopIdByTaskId(VideoParamsSet.getLiveTaskDbViewShopIdByTaskId(httpCycleContext, taskId), object : OnResponseCallback<List<AiPlaybackBean>>() {
            override fun onSuccess(list: List<AiPlaybackBean>?) {
                this@VideoPlayPresenter.getView()!!.getShopIds(list ?: emptyList())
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
     * Loads inspection records for a shop and builds three CruiseExecuteDate entries for the view.
     * The response is a JSON string with an isError flag and a data object keyed by formatted day
     * strings.
     */
    fun getRecordsForXundian(httpCycleContext: HttpCycleContext?, mActivity: Activity, shopId: Int, dbviewshopIdStr: String?) {
        CruiseShopApi.getInstance().getRecordsForXundian(CruiseShopParamsSet.getRecordsForXundianSuspend(httpCycleContext, shopId, dbviewshopIdStr), object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The raw string is parsed twice, once for isError and once for data. When
                    // isError is true nothing is sent to the view.
                    val isError = org.json.JSONObject(data).optBoolean("isError")
                    val recordsJson: String = org.json.JSONObject(data).optString("data")
                    if (!isError) {
                        var executeDates = ArrayList<CruiseExecuteDate>()
                        // i runs 3, 2, 1. It picks the label in getDateString (today, yesterday,
                        // before yesterday) and the offset i - 3 (0, -1, -2) passed to
                        // DateChangeUtils. The list is therefore ordered from the offset-0 day
                        // back to the offset -2 day.
                        for (i in 3 downTo 1) {
                            val dateString = getDateString(mActivity, i)
                            var latestTimeString = DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3)
                            // The third CruiseExecuteDate argument is filled with shopId.
                            var date = shopId
                            // The same offset is formatted again to look up that day's records in
                            // the data object.
                            val dayRecords: String? = org.json.JSONObject(recordsJson).optString(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD, i - 3))
                            var dayRecordList: List<AiExecuteDateBean>? = null
                            if (dayRecords != null) {
                                dayRecordList = JSON.parseArray(dayRecords, AiExecuteDateBean::class.java)
                            }
                            executeDates.add(CruiseExecuteDate(dateString, latestTimeString, date, 0, false, dayRecordList))
                        }
                        // Runs only when every day parsed. Any exception in the block is swallowed
                        // by the empty catch below, and the view then receives nothing.
                        this@VideoPlayPresenter.getView()!!.getCruiseExecuteDateList(executeDates)
                    }

                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Maps the loop index from getRecordsForXundian to a localized label. 3 gives today, 2
     * yesterday, 1 the day before yesterday, and any other value an empty string.
     */
    private fun getDateString(mActivity: Activity, i: Int): String {
        when (i) {
            3 -> {
                return mActivity.getString(R.string.today)
            }
            2 -> {
                return mActivity.getString(R.string.yesterday)
            }
            1 -> {
                return mActivity.getString(R.string.before_yesterday)
            }
            else -> {
            }
        }
        return ""
    }

    /**
     * Null scene lists become empty lists before getCruiseScene runs. Error paths give no view
     * callback.
     */
    fun getCruiseScene(httpCycleContext: HttpCycleContext?, groupId: String?) {
        CruiseShopApi.getInstance().getCruiseScene(CruiseShopParamsSet.getCruiseScene(httpCycleContext, groupId), object : OnResponseCallback<List<CruiseScene>>() {
            override fun onSuccess(list: List<CruiseScene>?) {
                this@VideoPlayPresenter.getView()!!.getCruiseScene(list ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }


    fun getLabel(httpCycleContext: HttpCycleContext?) {
        // Requests the enterprise tag tree with a fixed second argument of 1. Unlike most methods
        // here, the view is reached with a safe call, so a detached view is skipped silently.
        UserTagApi.getInstance().getEnterpriseTagTree(UserTagParamsSet.getEnterpriseTagTree(httpCycleContext, 1), object : OnResponseCallback<List<UserShopTagModel>>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(data: List<UserShopTagModel>?) {
                super.onSuccess(data)
                this@VideoPlayPresenter.getView()?.getLabel(data)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }


    /**
     * Overload of the Context version above. The httpCycleContext argument is not used; the
     * request goes out with the presenter's getContext(), and null/response handling is identical.
     */
    fun getDevicePreset(httpCycleContext: HttpCycleContext?, deviceId: String?) {
        val paramsUtils = VideoParamsUtils()
        paramsUtils.put("deviceId", deviceId)
        VideoApi.getInstance().getDevicePreset(getContext(), paramsUtils.build(), object : RResponse<List<PresettingInfo>>() {
            override fun onError(errorCode: Int, errorMsg: String?) {
                try {
                    this@VideoPlayPresenter.getView()?.getDevicePresetSuccess(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onResponse(response: List<PresettingInfo>?) {
                try {
                    this@VideoPlayPresenter.getView()?.getDevicePresetSuccess(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Saves a snapshot picture identified by url for the device and department. On success the
     * view is told through doSnapshotSuccess with no entity and hideToast false, the same path a
     * fresh snapshot uses.
     */
    fun saveSnapPictrue(httpCycleContext: HttpCycleContext?, url: String, deviceId: Int, depId: String) {
        CruiseShopApi.getInstance().saveSnapPictrue(
                CruiseShopParamsSet.saveSnapPictrueParams(httpCycleContext, url, deviceId, depId),
                object : OnResponseStringCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        this@VideoPlayPresenter.getView()!!.doSnapshotSuccess(null, false)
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
     * Reports watch state for a scene. isWatching is sent as given. The response is handled only
     * by the base callback, and the view is never notified.
     */
    fun watchScene(httpCycleContext: HttpCycleContext?, sceneId: Int, isWatching: Int) {
        VideoApi.getInstance().watchScene(VideoParamsSet.watchScene(httpCycleContext, sceneId, isWatching), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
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


}
