/*
 * Sends a request to switch one alarm device on or off and reports the outcome to the view.
 * openOrOffOneDevice builds its parameters with AlarmParamsSet, hands them to AlarmApi, and sends
 * each of the three callback outcomes to the view. The presenter is generic over any MvpView, so
 * every callback first checks that the current view implements IAlarmBaseDeviceView and does
 * nothing if it does not.
 */
package com.teldatro.libalarm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.iview.IAlarmBaseDeviceView
import com.teldatro.model.alarm.AlarmDeviceResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

class AlarmBaseDevicePresenter<T : MvpView> : BaseMvpPresenter<T>() {

    override fun initialize() {

    }


    /**
     * deviceStatus goes into the request unchanged and is reused in every callback, where
     * deviceStatus == 1 becomes the flag for the view: 1 gives true, while 0 or any other value
     * gives false.
     */
    fun openOrOffOneDevice(activity: Activity?, httpCycleContext: HttpCycleContext?, deviceId: String?, deviceStatus: Int) {
        AlarmApi.getInstance().openOrOffOneDevice(AlarmParamsSet.openOrOffOneDevice(httpCycleContext, deviceId, deviceStatus),
                object : OnResponseCallback<AlarmDeviceResult>(activity, false) {

                    override fun onSuccess(data: AlarmDeviceResult?) {
                        try {
                            // The view is read when the response arrives, not captured when the
                            // request is sent.
                            val mvpView = view
                            if (mvpView is IAlarmBaseDeviceView) {
                                mvpView.openOrOffOneDeviceSuccess(deviceStatus == 1, data)
                            }
                        } catch (e: Exception) {
                            // An exception thrown while reaching or calling the view is printed
                            // and swallowed, so it does not leave the response callback.
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            val mvpView = view
                            if (mvpView is IAlarmBaseDeviceView) {
                                // A server-side rejection and a transport failure both reach the
                                // same view method. Only the message text differs, and neither
                                // resultCode nor errorCode is passed on.
                                mvpView.openOrOffOneDeviceError(deviceStatus == 1, errorMessage)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            val mvpView = view
                            if (mvpView is IAlarmBaseDeviceView) {
                                mvpView.openOrOffOneDeviceError(deviceStatus == 1, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


}
