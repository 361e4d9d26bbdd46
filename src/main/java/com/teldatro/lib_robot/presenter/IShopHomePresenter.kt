/*
 * Sends two shop-home robot requests through RobotApi and relays results to IShopHomeView.
 * queryDepSpecificAlgo follows the usual pattern: a server error reply and a transport failure
 * both end in queryDepSpecificAlgoError, with only the message text. controlRobotVideoPlayer is
 * fire-and-forget: its callbacks only call the base implementations, so the view is never told
 * whether the command worked.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IShopHomeView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IShopHomePresenter : BaseMvpPresenter<IShopHomeView>() {
    /**
     * mac and status are passed to RobotParamsSet unchanged, and neither value is checked here.
     */
    fun controlRobotVideoPlayer(context: HttpCycleContext, mac : String, status : String) {
        RobotApi.getInstance()?.controlRobotVideoPlayer(RobotParamsSet.controlRobotVideoPlayer(context,mac,status),object : OnResponseCallback<String>(){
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

    fun queryDepSpecificAlgo(context: HttpCycleContext, depId: Int) {
        RobotApi.getInstance()?.queryDepSpecificAlgo(RobotParamsSet.queryDepSpecificAlgo(context,depId),object: OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                // The raw String payload is forwarded as it is, including null.
                view?.queryDepSpecificAlgoSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.queryDepSpecificAlgoError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.queryDepSpecificAlgoError(msg)
            }

        })
    }

    override fun initialize() {

    }
}
