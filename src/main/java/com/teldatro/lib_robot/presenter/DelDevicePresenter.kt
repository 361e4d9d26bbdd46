/*
 * Checks that the typed user name matches the cached logged-in user, confirms the password with
 * the server, and only then asks the server to take the device offline. The two requests are
 * chained: verifyTheUser starts outLineDevice from its success callback, so the offline request
 * goes out only after the password check succeeds. Errors from either request reach the view as a
 * toast. A name mismatch shows ERROR_USERNAME_PASSWORD and makes no network call.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.model.BaseDataObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IDelDeviceView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils

class DelDevicePresenter:BaseMvpPresenter<IDelDeviceView>(){

    override fun initialize() {
    }

    companion object{
        /**
         * Passed to the view as the toast text when the entered name differs from the cached
         * user's name.
         */
        const val ERROR_USERNAME_PASSWORD = "ERROR_USERNAME_PASSWORD"
    }

    fun verifyTheUser(context: HttpCycleContext, userName:String, password: String,deviceId:Int){
        // If no user is cached, the left side is null and the check fails, so the else branch
        // runs. The comparison is case-sensitive: "Admin" against a cached "admin" is rejected.
        if(userName==LoginUtils.getCachedUser()?.userName){
            // If RobotApi.getInstance() returns null, no request is sent and the view gets no
            // callback at all.
            RobotApi.getInstance()?.postAuthMyPwd(RobotParamsSet.postAuthMyPwd(context,password),object : OnResponseCallback<BaseDataObject>(){
                override fun onSuccess(data: BaseDataObject?) {
                    super.onSuccess(data)
                    // The offline request starts only here, after the server has accepted the
                    // password.
                    outLineDevice(context,deviceId)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // A null server message becomes an empty toast rather than being skipped.
                    view?.toastErrorMsg(errorMessage?:"")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.toastErrorMsg(msg?:"")
                }

            })
        }else{
            view.toastErrorMsg(ERROR_USERNAME_PASSWORD)
        }
    }

    fun outLineDevice(context: HttpCycleContext,deviceId: Int){
        // Success calls outLineSuccess. Both server-reported errors and transport failures only
        // toast, so the view keeps its state.
        RobotApi.getInstance()?.postOutLineDevice(RobotParamsSet.postOutLineDevice(context,deviceId),object : OnResponseCallback<BaseDataObject>(){
            override fun onSuccess(data: BaseDataObject?) {
                super.onSuccess(data)
                view?.outLineSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.toastErrorMsg(errorMessage?:"")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.toastErrorMsg(msg?:"")
            }

        })
    }
}
