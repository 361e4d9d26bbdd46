/*
 * Presenter for a robot settings screen that sends one request per setting through the shared
 * RobotApi instance and forwards each outcome to the attached view. Every method follows the same
 * path: build the request parameters with RobotParamsSet, pass an OnResponseCallback, call the
 * base callback method first, then call a success or error method on the view. Two kinds of
 * failure arrive separately: onSuccessError carries a server result code and message, and
 * onFailure carries a transport error code and message. The presenter keeps no state of its own
 * beyond the view it gets from BaseMvpPresenter, so the methods can be called in any order.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IVideoAndRobotSettingsView
import com.teldatro.model.robot.RobotCurrentTimeZoneInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.model.robot.RobotTimeZoneInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class VideoAndRobotSettingsPresenter : BaseMvpPresenter<IVideoAndRobotSettingsView>() {
    /**
     * No setup is needed, because each request method builds its own parameters and callback on
     * every call.
     */
    override fun initialize() {

    }
    //获取最新的机器人版本编号
    fun getDeviceVersion(context: HttpCycleContext, deviceId: Int) {
        // If RobotApi.getInstance() returns null, the safe call skips the request and no view
        // method runs at all, so the view gets neither success nor error.
        RobotApi.getInstance()?.getRobotVersion(RobotParamsSet.getRobotVersion(context, deviceId),
                object : OnResponseCallback<RobotSoftVersionInfo>() {
                    override fun onSuccess(data: RobotSoftVersionInfo?) {
                        super.onSuccess(data)
                        // The parsed version object is passed on as is and may be null, so the
                        // view must handle a null result on the success path.
                        view?.getDeviceVersionSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Both failure kinds end in the same view method; here the message comes
                        // from the server's reply rather than from the transport layer.
                        view?.getDeviceVersionError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getDeviceVersionError(msg)
                    }

                })
    }

    // 获取声音
    fun queryVolume(httpCycleContext: HttpCycleContext, robotId: Int?) {
        // A null robotId is sent as 0, and the same parameter builder is shared with
        // queryRobotConfig.
        RobotApi.getInstance()?.queryVolume(RobotParamsSet.queryVolumeOrConfig(httpCycleContext, robotId
                ?: 0), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // The body is read as raw text; a null body makes the non-null assertion
                    // throw, and the catch below handles that.
                    val jsonObject = JSONObject(data!!)
                    // For a body such as {"data":{"volume":7}} this yields 7, and a missing "data"
                    // object or "volume" key throws a JSONException.
                    val volume = jsonObject.getJSONObject("data").getInt("volume")
                    view?.getRobotVolumeSuccess(volume)
                } catch (e: Exception) {
                    // Every parse problem reports volume 0 through the success method, so the view
                    // sees the same value for a real volume of 0 and for a failed read.
                    view?.getRobotVolumeSuccess(0)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server and transport errors also report 0 through the success method; the view
                // has no separate error method for volume.
                view?.getRobotVolumeSuccess(0)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotVolumeSuccess(0)
            }
        })
    }

    // 设置声音
    fun setVolume(httpCycleContext: HttpCycleContext, robotId: Int?, currentVol: Int) {
        // A null robotId is sent as 0, and for every outcome only the base callback methods run,
        // so the view is never told whether the new volume was applied.
        RobotApi.getInstance()?.setVolume(RobotParamsSet.setVolume(httpCycleContext, robotId ?: 0, currentVol),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                    }
                })
    }

    // 机器人配置查询
    fun queryRobotConfig(httpCycleContext: HttpCycleContext, robotId: Int?) {
        RobotApi.getInstance()?.queryRobotConfig(RobotParamsSet.queryVolumeOrConfig(httpCycleContext, robotId
                ?: 0), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data!!)
                    // The camera list is read from data.useCameras; a missing key or a value that
                    // is not an array throws and falls through to the catch.
                    val jsonArray = jsonObject.getJSONObject("data").getJSONArray("useCameras")
                    // The TypeToken keeps the Int element type at runtime so Gson can build a
                    // List<Int> despite generic erasure.
                    val listIntType = object : TypeToken<List<Int>>() {}.type
                    // The array is turned back into text and parsed again by Gson, so a body with
                    // "useCameras":[1,3] gives the list [1, 3].
                    val useCameras: List<Int>? = GsonUtils.fromJson(jsonArray.toString(), listIntType)
                    // A null result from the parser is replaced with an empty list, so the view
                    // always gets a non-null list on this path.
                    view?.getRobotConfigSuccess(useCameras ?: ArrayList())
                } catch (e: Exception) {
                    // Any parse failure, including a null body, is reported as an empty camera
                    // list through the success method.
                    view?.getRobotConfigSuccess(ArrayList())
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server and transport errors are also reported as an empty list, which the view
                // cannot tell apart from a robot with no cameras enabled.
                view?.getRobotConfigSuccess(ArrayList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotConfigSuccess(ArrayList())
            }
        })
    }

    // 机器人配置
    fun setInspectCamera(httpCycleContext: HttpCycleContext, robotId: Int?, useCameras: List<Int>) {
        // A null robotId is sent as 0, and for every outcome only the base callback methods run,
        // so the view receives no result for the camera setting.
        RobotApi.getInstance()?.setInspectCamera(RobotParamsSet.setInspectCamera(httpCycleContext, robotId ?: 0,
                useCameras), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    //获取时区列表信息
    fun posTimeZoneList(httpCycleContext: HttpCycleContext) {
        // The request takes only the HTTP context, and the callback's type parameter has the
        // response parsed into a mutable list of time zone entries.
        RobotApi.getInstance()?.posTimeZoneList(RobotParamsSet.posTimeZoneList(httpCycleContext),
                object : OnResponseCallback<MutableList<RobotTimeZoneInfo>>() {
                    override fun onSuccess(data: MutableList<RobotTimeZoneInfo>?) {
                        super.onSuccess(data)
                        // The list may be null and is forwarded without a check.
                        view?.getTimeZoneSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getTimeZoneError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getTimeZoneError(msg)
                    }

                })
    }

    //获取机器人当前的时区信息
    fun postRobotCurrentTimeZone(httpCycleContext: HttpCycleContext, mac: String) {
        // The robot is identified by its mac string here, not by the numeric id used by the volume
        // and camera methods.
        RobotApi.getInstance()?.postRobotCurrentTimeZone(RobotParamsSet.postRobotCurrentTimeZone(httpCycleContext,
                mac), object : OnResponseCallback<RobotCurrentTimeZoneInfo>() {
            override fun onSuccess(data: RobotCurrentTimeZoneInfo?) {
                super.onSuccess(data)
                // The current time zone object may be null and is forwarded unchanged.
                view?.getCurrentTimeZoneSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getCurrentTimeZoneError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCurrentTimeZoneError(msg)
            }
        })
    }

    //设置机器人的时区信息
    fun postRobotSetTimeZone(httpCycleContext: HttpCycleContext, timeZoneInfo: RobotCurrentTimeZoneInfo?) {
        // A null timeZoneInfo is passed straight to the parameter builder; whatever that builder
        // does with null decides what gets sent.
        RobotApi.getInstance()?.postRobotSetTimeZone(RobotParamsSet.postRobotSetTimeZone(httpCycleContext,
                timeZoneInfo), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The success call carries no data, so the view has to keep the time zone it asked
                // for if it needs to show it.
                view?.setTimeZoneSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setTimeZoneError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setTimeZoneError(msg)
            }

        })
    }

    /**
     * 获取机器人后台密码
     */
    fun postRobotGetCurrPwd(httpCycleContext: HttpCycleContext, mac: String) {
        // The robot is addressed by mac, and the response body is taken as a plain string.
        RobotApi.getInstance()?.postRobotGetCurrPwd(RobotParamsSet.postRobotGetCurrPwd(httpCycleContext, mac),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The raw response string is handed to the view with no parsing, so any
                        // unpacking of the password happens in the view.
                        view?.getPwdSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getPwdError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getPwdError(msg)
                    }
                })
    }

    /**
     * 设置机器人后台密码
     */
    fun postRobotSetCurrPwd(httpCycleContext: HttpCycleContext, mac: String, unlockPwd: String) {
        // The new password is sent together with the mac of the robot.
        RobotApi.getInstance()?.postRobotSetCurrPwd(RobotParamsSet.postRobotSetCurrPwd(httpCycleContext, mac,
                unlockPwd), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The view is given the value it requested, unlockPwd, not anything read from the
                // response.
                view?.setPwdSuccess(unlockPwd)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setPwdError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setPwdError(msg)
            }
        })
    }

    /**
     * 获取机器人照明灯状态
     */
    fun postGetRobotLED(httpCycleContext: HttpCycleContext, mac: String) {
        // The LED state comes back as a plain string, which this presenter does not parse.
        RobotApi.getInstance()?.postGetRobotLED(RobotParamsSet.postGetRobotLED(httpCycleContext, mac),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The raw body, possibly null, goes to the view, which must read the light
                        // state out of it.
                        view?.getLEDStatusSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getLEDStatusError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getLEDStatusError(msg)
                    }
                })
    }

    /**
     * 设置机器人照明灯状态
     */
    fun postSetRobotLED(httpCycleContext: HttpCycleContext, mac: String, light: Int) {
        // The light argument is an Int passed through to the parameter builder without any range
        // check here.
        RobotApi.getInstance()?.postSetRobotLED(RobotParamsSet.postSetRobotLED(httpCycleContext, mac, light),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The success call reports the requested light value, so the view shows
                        // what was asked for and not a value confirmed in the reply.
                        view?.setLEDStatusSuccess(light)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.setLEDStatusError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.setLEDStatusError(msg)
                    }
                })
    }

    /**
     * 获取机器人灯光亮度
     */
    fun postGetRobotLIGHTSHOW(httpCycleContext: HttpCycleContext, mac: String) {
        // The brightness reading comes back as a plain string and is not parsed in this presenter.
        RobotApi.getInstance()?.postGetRobotLIGHTSHOW(RobotParamsSet.postGetRobotLIGHTSHOW(httpCycleContext, mac),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The raw body, possibly null, is forwarded for the view to interpret.
                        view?.getLightShowSuccess(data)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getLightShowError(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getLightShowError(msg)
                    }
                })
    }
    /**
     * 设置机器人灯光亮度
     */
    fun postSetRobotLIGHTSHOW(httpCycleContext: HttpCycleContext, mac: String, brightness: Int) {
        // The brightness is passed through with no range check, and whatever range the robot
        // accepts is not enforced here.
        RobotApi.getInstance()?.postSetRobotLIGHTSHOW(RobotParamsSet.postSetRobotLIGHTSHOW(httpCycleContext, mac,
                brightness), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // As with the LED and password setters, the view gets the requested brightness
                // back rather than a value taken from the response.
                view?.setLightShowSuccess(brightness)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setLightShowError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setLightShowError(msg)
            }
        })
    }
}
