/*
 * Bridges the robot list screen to RobotApi. Each public method builds request parameters with
 * RobotParamsSet, sends them through the RobotApi singleton, and relays the reply to the attached
 * IRobotListView. A reply arrives on one of three callbacks: onSuccess with parsed data,
 * onSuccessError when the server answers with a result code and message, or onFailure with an
 * error code and message. Both error paths pass only the message text to the view, so the codes
 * stop here. If getInstance() returns null, nothing is sent and the view hears nothing; if no view
 * is attached, replies are discarded.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IRobotListView
import com.teldatro.model.robot.PostVoicePlay
import com.teldatro.model.robot.RobotHomeModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IRobotListPresenter : BaseMvpPresenter<IRobotListView>() {
    fun getDepList(context: HttpCycleContext, groupId: String) {
        RobotApi.getInstance()?.getDepList(RobotParamsSet.getDepListParams(context, groupId),object: OnResponseCallback<MutableList<RobotHomeModel>>(){
            override fun onSuccess(data: MutableList<RobotHomeModel>?) {
                super.onSuccess(data)
                // The cast only widens MutableList to a read-only List, and a null payload stays
                // null and reaches the view as null.
                view?.onGetDepListSuccess(data as List<RobotHomeModel>?)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetDepListError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetDepListError(msg)
            }
        })
    }

    /**
     * mac goes to RobotParamsSet unchanged, and the String reply is ignored, so the view learns
     * only success or a message.
     */
    fun setLightFlash(context: HttpCycleContext, mac : String) {
        RobotApi.getInstance()?.setLightFlash(RobotParamsSet.setLightFlash(context,mac),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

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
     * postVoicePlay is handed whole to RobotParamsSet; the success callback carries no data, so
     * the view only learns that the call went through.
     */
    fun setVoicePlayer(context: HttpCycleContext, postVoicePlay: PostVoicePlay) {
        RobotApi.getInstance()?.setVoicePlayer(RobotParamsSet.setVoicePlayer(context,postVoicePlay),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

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

    override fun initialize() {

    }
}
