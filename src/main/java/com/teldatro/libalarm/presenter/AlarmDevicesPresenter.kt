/*
 * Loads the device list for one depId and passes it to an IAlarmDevicesView. The class binds the
 * inherited presenter to IAlarmDevicesView, so view is already typed and is called without a type
 * check. The inherited alarmOpenOrOffDep still does its own IAlarmBaseShopView check.
 */
package com.teldatro.libalarm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.iview.IAlarmDevicesView
import com.teldatro.model.alarm.AlarmDepDevice

class AlarmDevicesPresenter : AlarmBaseShopPresenter<IAlarmDevicesView>() {
    

    /**
     * Parameters come from AlarmParamsSet.getAllDeviceStatus, the same builder
     * AlarmSettingShopPresenter uses, but the request goes to getAllDeviceStatusByDepIdNew. The
     * callback is built with no activity argument.
     */
    fun  getAllDeviceStatusByDepIdNew(httpCycleContext: HttpCycleContext?, depId: String?) {
        AlarmApi.getInstance().getAllDeviceStatusByDepIdNew(AlarmParamsSet.getAllDeviceStatus(httpCycleContext, depId),
                object : OnResponseCallback2<List<AlarmDepDevice>>() {

                    override fun onSuccess(dataList: List<AlarmDepDevice>?) {
                        // super.onSuccess runs before the view receives the list, which may be
                        // null.
                        super.onSuccess(dataList)
                        try {
                            view.getDevicesAlarmSuccess(dataList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view.getDevicesAlarmError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // Both failure paths call getDevicesAlarmError with the message only,
                            // so the view cannot tell a server rejection from a transport failure.
                            view.getDevicesAlarmError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun initialize() {

    }
}
