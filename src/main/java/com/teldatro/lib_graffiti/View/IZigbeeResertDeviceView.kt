/*
 * Receives the result of requesting a wired registration token from the Tuya IoT activator; both
 * the token bean and the error message are nullable.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.ui.base.mvp.view.MvpView
import com.tuya.iotapp.activator.bean.RegistrationTokenBean

interface IZigbeeResertDeviceView : MvpView{
    fun registrationWiredTokenSuccess(bizResult: RegistrationTokenBean?)
    fun registrationWiredTokenFailed(errorMsg: String?)
}
