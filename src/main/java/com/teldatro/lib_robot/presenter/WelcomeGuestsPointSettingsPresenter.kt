/*
 * Connects the guest-welcome point settings view to the robot backend for four lookups: a WebRTC
 * stream URL, the robot's camera list, its current position and a camera's absolute PTZ position.
 * Each method builds request parameters with RobotParamsSet and sends them through the RobotApi
 * singleton. Replies come back on an OnResponseCallback, which runs the base handler first and
 * then forwards to the attached view. Server-reported errors and transport failures both go to the
 * same view error method. If getInstance() yields null, no request is sent and the view hears
 * nothing.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IWelcomeGuestsPointSettingsView
import com.teldatro.model.robot.CurrentPTZInfo
import com.teldatro.model.robot.CurrentPosInfo
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class WelcomeGuestsPointSettingsPresenter  : BaseMvpPresenter<IWelcomeGuestsPointSettingsView>(){
    /**
     * deviceIdFun is not part of the request. It is handed back to the view on success, together
     * with channelName and robotId, so the reply carries the identifiers the caller asked with. On
     * error only the message is passed, and it may be null.
     */
    fun getWebRtcUrl(context: HttpCycleContext,robotId: Int,deviceIdFun: Int,channelName:String,audioTrackPause:Boolean,videoTrackPause: Boolean){
        RobotApi.getInstance()?.getWebRtcUrl(RobotParamsSet.getWebRtcUrlParams(context,robotId,channelName,audioTrackPause,videoTrackPause),object :OnResponseCallback<WebRtcModel>(){
            override fun onSuccess(data: WebRtcModel?) {
                super.onSuccess(data)
                view?.onGetWebRtcUrlSuccess(channelName,deviceIdFun,robotId,data)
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

    fun getRobotCameraList(context: HttpCycleContext,robotId: Int){
        // A null list from the server becomes an empty mutable list, so the view's success handler
        // never receives null.
        RobotApi.getInstance()?.getRobotCameraList(RobotParamsSet.getRobotCameraList(context,robotId),object :OnResponseCallback<MutableList<RobotCameraItemInfo>>(){
            override fun onSuccess(data: MutableList<RobotCameraItemInfo>?) {
                super.onSuccess(data)
                view?.getRobotCameraListSuccess(data?: mutableListOf())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A missing message becomes "" here. getWebRtcUrl, by contrast, forwards a null
                // message unchanged.
                view?.getRobotCameraListFail(errorMessage?:"")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotCameraListFail(msg?:"")
            }
        })
    }

    /**
     * The position result is passed on as-is, so the view's success handler must accept null data.
     */
    fun postQueryRobotCurrentPosition(context: HttpCycleContext,robotId: Int){
        RobotApi.getInstance()?.postQueryRobotCurrentPosition(RobotParamsSet.postQueryRobotCurrentPosition(context,robotId),object :OnResponseCallback<CurrentPosInfo>(){
            override fun onSuccess(data: CurrentPosInfo?) {
                super.onSuccess(data)
                view?.getRobotCurrentPositionSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRobotCurrentPositionFail(errorMessage?:"")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRobotCurrentPositionFail(msg?:"")
            }
        })
    }

    /**
     * Nothing to set up, because the presenter holds no state of its own beyond its attached view.
     */
    override fun initialize() {

    }

    /**
     * This request is keyed by a device mac string rather than by robotId. A null reply body is
     * forwarded as null, while a missing error message becomes "".
     */
    fun postGetAbsolutePTZPosition(context: HttpCycleContext, mac: String) {
        RobotApi.getInstance()?.postGetAbsolutePTZPosition(RobotParamsSet.postGetAbsolutePTZPosition(context, mac), object : OnResponseCallback<CurrentPTZInfo>() {
            override fun onSuccess(data: CurrentPTZInfo?) {
                super.onSuccess(data)
                view?.getPtzPositionSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getPtzPositionFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getPtzPositionFail(msg ?: "")
            }
        })
    }
}
