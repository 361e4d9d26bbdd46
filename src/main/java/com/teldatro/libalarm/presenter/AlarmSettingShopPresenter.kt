/*
 * Loads and saves the alarm configuration of one depId. getAllDeviceStatus fetches an
 * AlarmDepSettingResult for the view. setConfigInfo sends the edited settings and hands the
 * resulting AlarmDeviceStatus list to IAlarmSettingShopView. Unlike the other presenters here, it
 * extends BaseMvpPresenter directly, so it has no alarmOpenOrOffDep, and its save errors carry a
 * code as well as a message.
 */
package com.teldatro.libalarm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.iview.IAlarmSettingShopView
import com.teldatro.model.alarm.AlarmDepSettingResult
import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @描述 店铺配置
 */
class AlarmSettingShopPresenter : BaseMvpPresenter<IAlarmSettingShopView>() {

    override fun initialize() {

    }

    /**
     * 获取店铺下所有的配置信息。
     */
    fun getAllDeviceStatus(activity: Activity?, httpCycleContext: HttpCycleContext?, depId: String?) {
        // Uses the same parameter builder as AlarmDevicesPresenter but calls a different endpoint.
        // The callback receives only the activity.
        AlarmApi.getInstance().getAllDeviceStatus(AlarmParamsSet.getAllDeviceStatus(httpCycleContext, depId),
                object : OnResponseCallback<AlarmDepSettingResult>(activity) {

                    override fun onSuccess(data: AlarmDepSettingResult?) {
                        super.onSuccess(data)
                        try {
                            view.getAllDeviceStatusSuccess(data)
                        } catch (e: Exception) {
                            // A view exception is printed and swallowed inside the callback.
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view.getAllDeviceStatusError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view.getAllDeviceStatusError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * 设置单个告警配置。
     */
    fun setConfigInfo(activity: Activity?, httpCycleContext: HttpCycleContext?, ids: String?, depId: String?, allStatus: String?,
                      targetUserId: String?, isAll: Boolean, weeks: String?, startTimeDep: String?, stopTimeDep: String?,
                      startDateDep: String?, stopDateDep: String?) {
        // The ten values after httpCycleContext are forwarded to AlarmParamsSet.alarmSetConfigInfo
        // in the same order, so adding or reordering a setting means changing both signatures
        // together. Nothing is checked here: null strings and isAll go through exactly as given,
        // and activity goes only to the callback.
        AlarmApi.getInstance().alarmSetConfigInfo(AlarmParamsSet.alarmSetConfigInfo(httpCycleContext, ids, depId, allStatus,
                targetUserId, isAll, weeks, startTimeDep, stopTimeDep, startDateDep, stopDateDep),
                object : OnResponseCallback2<List<AlarmDeviceStatus>>(activity) {

                    override fun onSuccess(data: List<AlarmDeviceStatus>?) {
                        super.onSuccess(data)
                        try {
                            view.setConfigInfoSuccess(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // A server rejection passes the server's resultCode along with the
                            // message, so the view can branch on the code and not only on the
                            // text.
                            view.setConfigInfoError(resultCode, errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // A transport failure has an Int code, and concatenating it with ""
                            // turns it into a String: 500 becomes "500". This gives both error
                            // paths the same (String?, String?) shape, so the view cannot tell
                            // from the type which path produced the code.
                            view.setConfigInfoError("" + errorCode.toString(), msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

}
