/*
 * Issues the requests behind a robot's video and control screen: robot details, camera list, media
 * service address, charging, saving a point, hourly customer flow, light flashing, voice playback
 * and welcome-guest details. Each method builds parameters with RobotParamsSet, passes them to the
 * RobotApi singleton, and reports through an anonymous OnResponseCallback to
 * IRobotVideoPlayControlView, calling the super method first. Server errors and failures usually
 * share one view error method that receives only the message. No state is kept between calls. When
 * RobotApi.getInstance() or view is null, the request or its result is skipped silently.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IRobotVideoPlayControlView
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.PostVoicePlay
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RobotVideoPlayControlPresenter : BaseMvpPresenter<IRobotVideoPlayControlView>() {

    /**
     * 获取巡检机器人信息详情
     */
    fun getRobotInfo(context: HttpCycleContext, robotId: Int) {
        RobotApi.getInstance()?.getRobotInfo(RobotParamsSet.getRobotInfo(context, robotId), object : OnResponseCallback<RobotStatus>() {
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // orEmpty turns a null message into an empty string, so getRobotInfoFail never
                // receives null. Most other error methods in this class get the raw nullable
                // message instead.
                view?.getRobotInfoFail(errorMessage.orEmpty())
            }

            override fun onSuccess(data: RobotStatus?) {
                super.onSuccess(data)
                // data is nullable and forwarded as is, with no check.
                view?.getRobotInfoSuccess(data)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotInfoFail(msg.orEmpty())
            }
        })
    }

    /**
     * 获取巡检机器人相机列表
     */
    fun getRobotCameraList(context: HttpCycleContext, robotId: Int) {
        RobotApi.getInstance()?.getRobotCameraList(RobotParamsSet.getRobotCameraList(context, robotId), object : OnResponseCallback<MutableList<RobotCameraItemInfo>>() {
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotCameraListFail(errorMessage.orEmpty())
            }

            override fun onSuccess(data: MutableList<RobotCameraItemInfo>?) {
                super.onSuccess(data)
                // A null list is replaced by a new empty ArrayList, so the view always receives a
                // list. An absent list and a robot with no cameras therefore look the same.
                view?.getRobotCameraListSuccess(data ?: arrayListOf())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotCameraListFail(msg.orEmpty())
            }
        })
    }

    /**
     * 获取媒体服务地址
     */
    fun getWebRtcUrl(context: HttpCycleContext, robotId: Int, deviceIdFun: Int, channelName: String, audioTrackPause: Boolean, videoTrackPause: Boolean) {
        // Only robotId, channelName and the two pause flags go into the request. deviceIdFun is
        // never sent.
        RobotApi.getInstance()?.getWebRtcUrl(RobotParamsSet.getWebRtcUrlParams(context, robotId, channelName, audioTrackPause, videoTrackPause), object : OnResponseCallback<WebRtcModel>() {
            override fun onSuccess(data: WebRtcModel?) {
                super.onSuccess(data)
                // channelName, deviceIdFun and robotId are echoed from the arguments, so the view
                // can pair the WebRtcModel with the channel it asked for even when several
                // requests are pending.
                view?.onGetWebRtcUrlSuccess(channelName, deviceIdFun, robotId, data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetWebRtcUrlError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetWebRtcUrlError(msg)
            }
        })
    }

    /**
     * 充电
     */
    fun postGoRobotBattery(context: HttpCycleContext, mac: String) {
        RobotApi.getInstance()?.postGoRobotBattery(RobotParamsSet.postGoRobotBattery(context, mac), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The response string is forwarded to the view unchanged and may be null.
                view?.goChargeSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.goChargeError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.goChargeError(msg)
            }
        })
    }

    /**
     * 保存点位信息
     * @param name 点位名称
     */
    fun saveRobotPointPosition(context: HttpCycleContext, robotId: Int?, pointPositionId: Int?, name: String?, chargeStationFlag: Int?, positionType: Int) {
        // robotId, pointPositionId, name and chargeStationFlag are nullable and go to
        // RobotParamsSet unchanged. How a null is encoded in the request is decided there, not
        // here.
        RobotApi.getInstance()?.saveRobotPointPosition(
                RobotParamsSet.saveRobotPointPosition(
                        context, robotId, pointPositionId, name, chargeStationFlag, positionType),
                object : OnResponseCallback<Int>() {
                    override fun onSuccess(data: Int?) {
                        super.onSuccess(data)
                        // positionType comes from the argument, not the response, and is paired
                        // with the nullable Int the server returned. A call with positionType 2
                        // that gets back 15 reports (15, 2).
                        view?.saveRobotPointPositionSuccess(data, positionType)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.saveRobotPointPositionFail(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.saveRobotPointPositionFail(msg)
                    }

                })
    }

    /**
     * 获取客流数据列表
     */
    fun getCustomerFlowHourlyForRobot(context: HttpCycleContext, depId: Int) {
        // Only success reaches the view. Both error paths call super and nothing else.
        RobotApi.getInstance()?.getCustomerFlowHourlyForRobot(RobotParamsSet.getCustomerFlowHourlyForRobot(context, depId), object : OnResponseCallback<TodayFlowInfo>() {
            override fun onSuccess(data: TodayFlowInfo?) {
                super.onSuccess(data)
                view?.getCustomerFlowHourlyForRobotSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                // The view gets no callback here, so a screen waiting for flow data stays in
                // whatever state it was in.
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }

    /**
     * 闪烁灯控制
     */
    fun setLightFlash(context: HttpCycleContext, mac: String) {
        RobotApi.getInstance()?.setLightFlash(RobotParamsSet.setLightFlash(context, mac), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The response string is discarded. The view is only told that the command
                // succeeded.
                view?.setLightFlashSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setLightFlashError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setLightFlashError(msg)
            }
        })
    }

    /**
     * 语音播放器
     */
    fun setVoicePlayer(context: HttpCycleContext, postVoicePlay: PostVoicePlay) {
        RobotApi.getInstance()?.setVoicePlayer(RobotParamsSet.setVoicePlayer(context, postVoicePlay), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // As with the light command, the returned string is ignored and only success is
                // signalled.
                view?.setVoicePlayerSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setVoicePlayerError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setVoicePlayerError(msg)
            }
        })
    }

    /**
     * 迎宾会客
     */
    fun postGetWelcomeGuestsDetail(context: HttpCycleContext, mac: String) {
        // The robot is identified by its mac, as in the charging and light commands, rather than
        // by robotId.
        RobotApi.getInstance()?.postGetWelcomeGuestsDetail(RobotParamsSet.postGetWelcomeGuestsDetail(context, mac), object : OnResponseCallback<CreateTaskUpLoadInfo>() {
            override fun onSuccess(data: CreateTaskUpLoadInfo?) {
                super.onSuccess(data)
                view?.onGetWelcomeGuestsDetailSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetWelcomeGuestsDetailError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetWelcomeGuestsDetailError(msg)
            }
        })
    }

    /**
     * Empty because the presenter keeps no state. Each method above can be called on its own, in
     * any order.
     */
    override fun initialize() {
    }
}
