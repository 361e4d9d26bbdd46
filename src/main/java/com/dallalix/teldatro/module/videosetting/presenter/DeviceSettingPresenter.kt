/*
 * Presenter for a device settings screen. Each request method builds its own OkHttpRequestParams
 * and sends one request, by one of four routes: the OkHttpApiManager builder, the VideoSettingApi
 * or VideoApi singletons, or OkHttpRequest.post. Each callback's outcomes (onSuccess,
 * onSuccessError, onFailure) are routed to matching IDeviceSettingView methods through the
 * inherited, nullable view. Some replies arrive as typed models; others arrive as raw strings that
 * are parsed with org.json and checked for isError, code or data fields. Methods share no state
 * beyond the view, and the only chained calls are setNetLessRobotState's read-back through
 * getNetLessRobotState.
 */
package com.dallalix.teldatro.module.videosetting.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.module.videosetting.iview.IDeviceSettingView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.api.videosetting.VideoSettingApi
import com.teldatro.api.videosetting.VideoSettingParamsSet
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.model.videosetting.DeviceEncodeParamModel
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.model.videosetting.VideoSubtitle
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields of its own. The view is read only when a reply arrives, so if it is null by then
 * the `?.` calls do nothing, and the `!!` calls throw inside their own try blocks.
 */
class DeviceSettingPresenter : BaseMvpPresenter<IDeviceSettingView>() {

    companion object {
        private const val TAG = "DeviceSettingPresenter"
    }

    /**
     * Nothing to prepare, because every request method builds its parameters and callback afresh
     * on each call.
     */
    override fun initialize() {

    }

    /*
        *获取水印开启状态 开启 打开
        * */
    fun getvideoosd(httpCycleContext: HttpCycleContext?, id: String?) {
        val params = OkHttpRequestParams()
        // The `!!` throws NullPointerException when no user is cached, before any request is
        // built. The cached token is sent as the authenticator header, as in getVideoRVCInfo and
        // getEncodeParam.
        val user = LoginUtils.getCachedUser()!!
        params.addHeader("authenticator", user.token)
        // A blank id leaves devicesId out of the request altogether instead of sending it.
        if (!StringUtils.isBlank(id)) {
            params.addBodyParameter("devicesId", id)
        }
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(params)
                .setUrl("/teldatro-device/subtitles/getvideoosd")
                .setCallback(object : OnResponseCallback<VideoSubtitle>() {
                    // The VideoSubtitle is passed on as received, possibly null. Exceptions thrown
                    // by the view are printed rather than let out of the HTTP callback.
                    override fun onSuccess(videoSubtitle: VideoSubtitle?) {
                        super.onSuccess(videoSubtitle)
                        try {
                            view?.getvideoosdSuccess(videoSubtitle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // A reply the server marks as failed and a transport failure (below) both end
                    // in getvideoosdError. Only the message text differs, so the view cannot tell
                    // the two apart.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getvideoosdError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getvideoosdError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
                .build()
                .start()
    }

    /*
    * 根据设备id获取编码信息
    * */
    fun getVideoRVCInfo(devicesId: String?) {
        KLog.i(TAG, "getVideoRVCInfo~start")
        val params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()!!
        params.addHeader("authenticator", user.token)
        // devicesId is added here without the blank check that getvideoosd applies.
        params.addBodyParameter("devicesId", devicesId)
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(params)
                .setUrl("/teldatro-device/video/getRvc")
                .setCallback(object : OnResponseCallback<RvcVo>() {
                    override fun onSuccess(videoSubtitle: RvcVo?) {
                        super.onSuccess(videoSubtitle)
                        // Only supportFlip is logged; the whole RvcVo, possibly null, goes to the
                        // view.
                        KLog.i(TAG, "get rec success flip: "+videoSubtitle?.supportFlip)
                        try {
                            view?.getRVCSuccess(videoSubtitle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Server-side and transport failures both reach getRVCError; each is logged
                    // with its code and message first.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        KLog.i(TAG, "get rec onSuccessError resultCode: "+resultCode+" ,errorMessage:"+errorMessage)
                        try {
                            view?.getRVCError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        KLog.i(TAG, "get rec onFailure errorCode: "+errorCode+" ,errorMessage:"+msg)
                        try {
                            view?.getRVCError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
                .build()
                .start()
    }

    /**
     * @desc 获取设备画面翻转方向
     *
     *
     **/
    fun getFlipDirection(deviceStatusId: String) {
        KLog.i(TAG, "getFlipDirection($deviceStatusId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        // This request carries only a Content-Type header and no authenticator token, as do the
        // other deviceStatusId requests below.
        params.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET)
            .setParams(params)
            .setUrl("/teldatro-device/device-status/getFlipDirection")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG,"getFlipDirection success:"+result)
                    try {
                        // With the body {"data":{"direction":2}} the view gets (2, "", true). If
                        // data is missing or not an object, direction stays 0 but the flag is
                        // still true. An unparseable body throws here and is printed, so the view
                        // gets nothing.
                        val json = JSONObject(result)
                        var flipDierction= 0
                        if (json.optJSONObject("data") != null) {
                            flipDierction = json.optJSONObject("data").optInt("direction")
                        }
                        KLog.i(TAG, "get flip direction: "+flipDierction)
                        view?.getFlipDirectionCallBack(flipDierction,"",true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Both failure paths report direction 0 with false, so the view has to use the
                // flag, not the number, to tell a failure from a real direction of 0.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG,"onSuccessError direct 0!")
                        view?.getFlipDirectionCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.i(TAG,"onFailure direct 0!")
                        view?.getFlipDirectionCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .build()
            .start()
    }

    /**
     * @desc 设置设备画面翻转方向
     *
     *
     **/
    fun setFlipDirection(deviceStatusId: String?,direction:Int) {

        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        // The direction is sent as the caller gave it; no range check is made here.
        params.addBodyParameter("direction", direction)
        params.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET)
            .setParams(params)
            .setUrl("/teldatro-device/device-status/setFlipDirection")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    KLog.i(TAG,"setFlipDirection success:"+data)
                    try {
                        // optBoolean returns false when isError is absent, so a reply without that
                        // key counts as success.
                        if(!JSONObject(data).optBoolean("isError")){
                            // Reads direction from the top level of the reply. optInt gives 0 when
                            // the key is missing, and the flag is still true.
                            val flipDierction = JSONObject(data).optInt("direction")
                            view?.setFlipDirectionCallBack(flipDierction,"",true)
                        }else{
                            view?.setFlipDirectionCallBack(0,"",false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Both failure paths report (0, "", false), the same as a reply with
                        // isError true.
                        view?.setFlipDirectionCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.setFlipDirectionCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .build()
            .start()
    }

    /**
     * @desc 获取设备抗闪烁模式
     *
     *
     **/
    fun getDeviceFlash(deviceStatusId: String) {

        // Same shape as getFlipDirection, but the value is read from data.mode.
        KLog.i(TAG, "getDeviceFlash($deviceStatusId)~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        params.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET)
            .setParams(params)
            .setUrl("/teldatro-device/device-status/getAntiScrnFlickerMode")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG,"getDeviceFlash success:"+result)
                    try {
                        // With {"data":{"mode":1}} the view gets (1, "", true). A missing or
                        // non-object data gives (0, "", true).
                        val json = JSONObject(result)
                        var model = 0
                        if (json.optJSONObject("data") != null) {
                            model = json.optJSONObject("data").optInt("mode")
                        }
                        KLog.i(TAG, "getDeviceFlash model: "+model)
                        view?.getFlashCallBack(model,"",true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG,"onSuccessError direct 0!")
                        // Failures report mode 0 with false, the same form the flip getter uses.
                        view?.getFlashCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.i(TAG,"onFailure direct 0!")
                        view?.getFlashCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .build()
            .start()
    }

    /**
     * @desc 获取设置网络丢失自动重启cfg
     *
     *
     **/
    fun getNetLessRobotState(deviceStatusId: String) {
        KLog.i(TAG, "getNetLessRobotState($deviceStatusId)~")
        val params = OkHttpRequestParams()
        // The same deviceStatusId form is what setNetLessRobotState passes when it reads the saved
        // state back.
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        params.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET)
            .setParams(params)
            .setUrl("/teldatro-device/device-status/getNetLossRebootCfg")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG,"getNetLessRobotState success:"+result)
                    try {
                        val json = JSONObject(result)
                        var enable = 0
                        var waitTime = 0
                        // Both values come from data, and each defaults to 0 on its own. With
                        // {"data":{"enable":1,"waitTime":30}} the view gets (1, 30); with
                        // {"data":{"enable":1}} it gets (1, 0).
                        if (json.optJSONObject("data") != null) {
                            enable = json.optJSONObject("data")!!.optInt("enable")
                            waitTime = json.optJSONObject("data")!!.optInt("waitTime")
                        }
                        KLog.i(TAG, "getNetLessRobotState model: "+enable)
                        // getDeviceNetLessCfg takes no success flag, so after a failure the view
                        // sees (0, 0), the same values as a saved disabled state with no wait.
                        view?.getDeviceNetLessCfg(enable,waitTime)
                    } catch (e: Exception) {
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG,"getNetLessRobotState error direct 0!")
                        // Both failure paths send (0, 0). They are also reached through
                        // setNetLessRobotState's read-back, so a failed save followed by a failed
                        // read ends here.
                        view?.getDeviceNetLessCfg(0,0)
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.i(TAG,"getNetLessRobotState error 0!")
                        view?.getDeviceNetLessCfg(0,0)
                    } catch (e: Exception) {
                    }
                }
            })
            .build()
            .start()
    }

    /**
     * @desc 获取设置网络丢失自动重启cfg
     *
     *
     **/
    fun setNetLessRobotState(deviceStatusId: String?,enable:Boolean,waitTime:Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        // The Boolean is sent as 1 or 0, the same integer form that getNetLessRobotState reads
        // back as enable.
        params.addBodyParameter("enable", if(enable) 1 else 0)
        // waitTime is sent unchanged; a negative or zero value is not checked here.
        params.addBodyParameter("waitTime", waitTime)
        params.addHeader("Content-Type", "application/json")
        // The setters use POST, unlike the getters above, which use GET.
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST)
            .setParams(params)
            .setUrl("/teldatro-device/device-status/setNetLossRebootCfg")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    KLog.i(TAG,"setNetLossRebootCfg success:"+result)
                    try {
                        // This reports the value that was requested, not one read from the
                        // response. When `isError` is true, the saved state is read back instead.
                        if (!JSONObject(result).optBoolean("isError")) {
                            view?.setDeviceNetLessCfg(if(enable) 1 else 0)
                        } else {
                            // A null deviceStatusId skips the read-back, so on this path the view
                            // hears nothing at all.
                            deviceStatusId?.let { getNetLessRobotState(it) }
                        }
                    } catch (e: Exception) {
                    }
                }

                // The error paths log and read the saved state back, so the view shows what the
                // device holds.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        KLog.i(TAG,"setNetLossRebootCfg error direct 0!")
                        // The read-back is a separate, later request, so the view receives
                        // getDeviceNetLessCfg only when that second reply arrives. If it fails
                        // too, the view gets (0, 0).
                        deviceStatusId?.let { getNetLessRobotState(it) }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        KLog.i(TAG,"setNetLossRebootCfg error 0!")
                        deviceStatusId?.let { getNetLessRobotState(it) }
                    } catch (e: Exception) {
                    }
                }
            })
            .build()
            .start()
    }

    /**
     * @desc 设置设备抗闪烁模式
     *
     *
     **/
    fun setDefeatFlash(deviceStatusId: String?,mode:Int) {

        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceStatusId", deviceStatusId)
        // The mode is sent as given, with the same integer meaning that getDeviceFlash reads back
        // as data.mode.
        params.addBodyParameter("mode", mode)
        params.addHeader("Content-Type", "application/json")
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.POST)
            .setParams(params)
            .setUrl("/teldatro-device/device-status/setAntiScrnFlickerMode")
            .setCallback(object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    KLog.i(TAG,"SET_DEVICE_FLASH success:"+data)
                    try {
                        val json = JSONObject(data)
                        // With {"isError":false,"data":{"result":1}} the view gets (1, "", true).
                        // A missing data object gives (0, "", true). With isError true the view
                        // gets (0, "", false).
                        if(!json.optBoolean("isError")){
                            var result = 0
                            if (json.optJSONObject("data") != null) {
                                result = json.optJSONObject("data").optInt("result")
                            }
                            view?.setFlashCallBack(result,"",true)
                        }else{
                            view?.setFlashCallBack(0,"",false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // Server-side and transport failures both report (0, "", false), the same
                        // as a reply with isError true.
                        view?.setFlashCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.setFlashCallBack(0,"",false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .build()
            .start()
    }

    /*
        *获取编码信息
        * */
    fun getEncodeParam(httpCycleContext: HttpCycleContext?, deviceId: String?, isSlave: Int) {
        val params = OkHttpRequestParams()
        val user = LoginUtils.getCachedUser()!!
        params.addHeader("authenticator", user.token)
        if (!StringUtils.isBlank(deviceId)) {
            params.addBodyParameter("devicesId", deviceId)
        }
        // isSlave is always sent, even when a blank deviceId left devicesId out above.
        params.addBodyParameter("isSlave",isSlave)
        OkHttpApiManager.Builder()
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(params)
                .setUrl("/teldatro-device/video/getEncodeParam")
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // Only a code of exactly 1 is treated as an error, and its message
                            // field goes to the view. Any other code, including a missing one that
                            // optInt reads as 0, goes on to parse data.
                            if(JSONObject(data).optInt("code")==1){
                                val message = JSONObject(data).optString("message")
                                view?.getEncodeParamError(message)
                            }else{
                                // data is read back as a string and handed to Gson. A body that is
                                // not JSON, or a data string that Gson rejects, throws, and the
                                // exception is printed with no view call.
                                val encodeParam = GsonUtils.fromJson(JSONObject(data).optString("data"),DeviceEncodeParamModel::class.java)
                                view?.getEncodeParamSuccess(encodeParam)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Failures reported by the HTTP layer reach the same
                            // getEncodeParamError as a reply with code 1.
                            view?.getEncodeParamError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getEncodeParamError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
                .build()
                .start()
    }

    /*
       *设置编码信息
       * */
    fun setEncodeParam(activity: Activity, httpCycleContext: HttpCycleContext?, deviceId: String?, resolution: String?, malv: String?, zhenlv: String?, important: String?, quality: Int, audio: Int, volume: String?, isSlave: String?, audioEncType: String?, encodeParam: DeviceEncodeParamModel?=null) {

        // VideoSettingParamsSet turns every argument into the request parameters, including the
        // optional encodeParam, which defaults to null.
        val requestParams = VideoSettingParamsSet.setEncodeParam(httpCycleContext, deviceId, resolution, malv, zhenlv, important, quality, audio, volume, isSlave, audioEncType,encodeParam)
        // The callback is built with the activity and the message_submit_ing string resource. The
        // reply body is typed Any and ignored on success; only the outcome reaches the view.
        val callBack = object :OnResponseCallback<Any>(activity, R.string.message_submit_ing){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.setEncodeParamSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.setEncodeParamError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.setEncodeParamError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The request is sent through the VideoSettingApi singleton, not the builder used by the
        // getters.
        VideoSettingApi.getInstance().setEncodeParam(requestParams,callBack)
    }

    /**
     * 获取设备基本信息
     */
    fun getDeviceInfo(deviceId: String?) {
        val params = OkHttpRequestParams()
        // Only devicesId is set here; unlike getVideoRVCInfo, no authenticator header is added by
        // this method before handing off to VideoApi.
        params.addBodyParameter("devicesId",deviceId)
        VideoApi.getInstance().getVideoRVCInfo(params,object : OnResponseCallback<RvcVo>(){
            override fun onSuccess(rvcVo: RvcVo?) {
                super.onSuccess(rvcVo)
                // The RvcVo is converted with convert2Device before it reaches the view.
                val device = rvcVo?.convert2Device()
                // If rvcVo or its conversion is null, `?: return` leaves onSuccess early, so the
                // view gets neither success nor error. This call is not wrapped in a try.
                view?.getDeviceInfoSuccess(device?: return)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getDeviceInfoError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getDeviceInfoError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * 保存设备缩略图
     */
    fun saveDeviceThumbnail(activity: Activity, httpCycleContext: HttpCycleContext?, deviceId: Int, thumbUrl: String?) {
        // deviceId is an Int here, unlike the String ids used by most other methods.
        val requestParams = VideoSettingParamsSet.saveDeviceThumbnail(httpCycleContext, deviceId, thumbUrl)
        // The callback is built with the activity and the picture_upload string resource; success
        // passes no data on.
        val callBack = object :OnResponseCallback<Any>(activity, R.string.picture_upload){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.saveDeviceThumbnailSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.saveDeviceThumbnailError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.saveDeviceThumbnailError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        VideoSettingApi.getInstance().saveDeviceThumbnail(requestParams,callBack)
    }

    /*
       *向NVR或IPC发送云台控制(开关机)
       * */
    fun ptzCtrlAll(activity: Activity, httpCycleContext: HttpCycleContext?, deviceId: String?, isOpen: Boolean) {
        // isOpen selects the on or off command, and it is also echoed into every view callback so
        // the view knows which action finished.
        val requestParams = VideoSettingParamsSet.ptzCtrlAll(httpCycleContext, deviceId, isOpen)
        val callBack = object :StringHttpRequestCallback(){
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // A reply without isError counts as success. With isError true, the reply's
                    // own message goes to ptzCtrlAllError.
                    if(!JSONObject(result).optBoolean("isError")){
                        try {
                            view?.ptzCtrlAllSuccess(isOpen)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        try {
                            view?.ptzCtrlAllError(isOpen,JSONObject(result).optString("message"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both failure paths pass on isOpen together with the message from the HTTP
                    // layer.
                    view?.ptzCtrlAllError(isOpen,errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.ptzCtrlAllError(isOpen,msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        VideoSettingApi.getInstance().ptzCtrlAll(requestParams,callBack)
    }

    /*
        *格式化设备
        * */
    fun deviceFormatStorage(activity: Activity, httpCycleContext: HttpCycleContext?,
                            deviceStatusId: Int, pwd: String?) {
        // The password is passed straight into the parameter builder and is not logged by this
        // method.
        val requestParams = VideoSettingParamsSet.deviceFormatStorage(httpCycleContext, deviceStatusId, pwd)
        val callBack = object :OnResponseCallback<String>(activity, R.string.please_wait_format_memory_card){
            override fun onSuccess(responseValue: String?) {
                super.onSuccess(responseValue)
                try {
                    // Success needs two checks: isError must be false, and the data string, parsed
                    // again as an object, must have a result of "200000".
                    if(JSONObject(responseValue).optBoolean("isError")){
                        try {
                            view?.formatStorageError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        val data = JSONObject(responseValue).optString("data")
                        // optString turns a number into text, so both "result":200000 and
                        // "result":"200000" match. Any other value, or a missing one, goes to
                        // formatStorageError.
                        if(JSONObject(data).optString("result")=="200000"){
                            view?.formatStorageSuccess()
                        }else{
                            view?.formatStorageError()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both failure paths call formatStorageError with no message, so the view
                    // shows the same outcome for all of them.
                    view?.formatStorageError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.formatStorageError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        VideoSettingApi.getInstance().formatStorage(requestParams,callBack)
    }

    /**
     * 获取设备中存储器信息(大小,已使用容量)
     */
    fun getNvrStorageInfoReq(httpCycleContext: HttpCycleContext, deviceStatusId: String) {
        // This method requires non-null arguments, unlike most methods here.
        val requestParams = VideoSettingParamsSet.getStorageInfo(httpCycleContext, deviceStatusId)
        val callBack = object :OnResponseCallback<DeviceStorageInfo>(){
            override fun onSuccess(data: DeviceStorageInfo?) {
                super.onSuccess(data)
                // The storage info is passed on as received, possibly null. None of these view
                // calls is wrapped in a try.
                view?.getStorageInfoSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getStorageInfoError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getStorageInfoError(msg)
            }
        }
        VideoSettingApi.getInstance().getStorageInfo(requestParams,callBack)
    }

    /**
     * 重启设备
     */
    fun resetDevice(id: String) {
        // The id is parsed to an Int first, so "42" gives the text {deviceinfoId:42}. A
        // non-numeric id throws NumberFormatException before any request is sent.
        val json = com.alibaba.fastjson.JSONObject.parseObject("{deviceinfoId:"+Integer.parseInt(id)+"}")
        val requestParams = OkHttpRequestParams()
        // The parsed object becomes a JSON body for the POST, unlike the form parameters used
        // above.
        requestParams.applicationJson(json)
        OkHttpRequest.post("/teldatro-device/devices/rebootDevice",requestParams,object :
                BaseHttpRequestCallback<String>() {
            override fun onSuccess(s: String?) {
                try {
                    // A reply without isError counts as success; otherwise the reply's message
                    // goes to resetDeviceError.
                    if (!(JSONObject(s).optBoolean("isError"))) {
                        view?.resetDeviceSuccess()
                    } else {
                        val message = JSONObject(s).optString("message")
                        view?.resetDeviceError(message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.resetDeviceError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // With a null view, `!!` throws NullPointerException, which the surrounding
                    // catch prints.
                    view!!.resetDeviceError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 取消共享
     */
    fun removeDeviceRelation(deviceinfoId: Int, deviceinfoIds: String?) {
        val json = com.alibaba.fastjson.JSONObject()
        json.put("deviceinfoId", deviceinfoId)
        // The string template turns a null deviceinfoIds into the text "null" rather than leaving
        // the field out.
        json.put("deviceinfoIds", "$deviceinfoIds")
        val requestParams = OkHttpRequestParams()
        requestParams.applicationJson(json)
        OkHttpRequest.post("/teldatro-device/devices/devsRemoveRelation", requestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The code is passed on whatever its value, and a missing code arrives as 0.
                    // Any body that parses as JSON reaches removeDeviceRelationSuccess, leaving
                    // the view to interpret the code.
                    val optInt = JSONObject(data).optInt("code")
                    view?.removeDeviceRelationSuccess(optInt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both failure paths use `!!`, so a null view throws inside the try and is
                    // printed there.
                    view!!.removeDeviceRelationError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.removeDeviceRelationError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /*
         *删除设备关联
         * */
    fun deleteDevice(deviceinfoId: Int, restore: Int) {
        val jsonObject = com.alibaba.fastjson.JSONObject()
        jsonObject.put("deviceinfoId", deviceinfoId)
        // restore is sent as the caller gave it, alongside the device id, in one JSON body.
        jsonObject.put("restore", restore)
        val params = OkHttpRequestParams()
        params.applicationJson(jsonObject)
        OkHttpRequest.post("/teldatro-device/devices/outLineDevice", params, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                try {
                    // A reply without isError counts as success; otherwise the reply's message
                    // goes to deleteDeviceError.
                    if (!(JSONObject(s).optBoolean("isError"))) {
                        view?.deleteDeviceSuccess()
                    } else {
                        val message = JSONObject(s).optString("message")
                        view?.deleteDeviceError(message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Only the success and failure paths are overridden here, and this call is not wrapped
            // in a try.
            override fun onFailure(errorCode: Int, msg: String?) {
                view?.deleteDeviceError(msg)
            }
        })
    }
}
