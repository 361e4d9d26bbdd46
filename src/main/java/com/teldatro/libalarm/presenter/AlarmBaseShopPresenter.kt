/*
 * Switches the alarms of one depId on or off through AlarmApi and forwards the returned
 * AlarmDeviceStatus list, or an error message, to the view. The class is open and generic over
 * MvpView, so subclasses such as AlarmDevicesPresenter and AlarmSettingPresenter inherit
 * alarmOpenOrOffDep with their own view types. For that reason each callback checks for
 * IAlarmBaseShopView and skips the view call when the view does not implement it.
 */
package com.teldatro.libalarm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.iview.IAlarmBaseShopView
import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * @描述 门店基本操作界面。
 */
open class AlarmBaseShopPresenter<T : MvpView> : BaseMvpPresenter<T>() {

    override fun initialize() {

    }


    /**
     * depStatus is sent as given, and depStatus == 1 becomes the view's flag: 1 gives true, and 0
     * or any other value gives false.
     */
    fun alarmOpenOrOffDep(activity: Activity?, httpCycleContext: HttpCycleContext?, depId: String?, depStatus: Int) {
        AlarmApi.getInstance().alarmOpenOrOffDep(AlarmParamsSet.alarmOpenOrOffDep(httpCycleContext, depId, depStatus),
                object : OnResponseCallback2<List<AlarmDeviceStatus>>(activity, false) {

                    override fun onSuccess(dataList: List<AlarmDeviceStatus>?) {
                        try {
                            val mvpView = view
                            if (mvpView is IAlarmBaseShopView) {
                                // dataList may be null and is handed to the view as is.
                                mvpView.openOrOffDepSuccess(depStatus == 1, dataList)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        // super runs first, so the base callback's own error handling happens
                        // before the view is told.
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            val mvpView = view
                            if (mvpView is IAlarmBaseShopView) {
                                mvpView.openOrOffDepError(depStatus == 1, errorMessage)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        // Transport failures reuse openOrOffDepError; errorCode is dropped and
                        // only msg reaches the view.
                        super.onFailure(errorCode, msg)
                        try {
                            val mvpView = view
                            if (mvpView is IAlarmBaseShopView) {
                                mvpView.openOrOffDepError(depStatus == 1, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }


}
