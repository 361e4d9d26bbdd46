/*
 * Sends a GUI animation setting to the server, keyed by the device mac and an OSS URL, and reports
 * the result to IGuiSettingsView. Server-reported errors and transport failures both go to
 * setGuiAnimationError.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IGuiSettingsView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class GuiSettingsPresenter : BaseMvpPresenter<IGuiSettingsView>() {
    override fun initialize() {
    }

    fun setGuiAnimation(context: HttpCycleContext, mac: String, ossUrl: String) {
        // The mac and ossUrl are passed to the request builder unchecked, so empty strings are
        // sent as they are. If getInstance() returns null, no callback ever fires.
        RobotApi.getInstance()?.setGuiAnimation(RobotParamsSet.setGuiAnimation(context, mac, ossUrl), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.setGuiAnimationSuccess(data)

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.setGuiAnimationError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.setGuiAnimationError(msg)
            }

        })
    }
}
