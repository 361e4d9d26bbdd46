/*
 * Backs the alarm settings screen. It filters a store list held in memory by name, loads the full
 * store settings list, and switches every device on or off in one request. The two network methods
 * pass each callback result straight to IAlarmSettingView. searchAlarmDepInfo makes no request and
 * returns its result to the caller. alarmOpenOrOffDep for a single depId is inherited from
 * AlarmBaseShopPresenter.
 */
package com.teldatro.libalarm.presenter

import android.app.Activity
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.R
import com.teldatro.libalarm.iview.IAlarmSettingView
import com.teldatro.model.alarm.AlarmDepInfo
import com.teldatro.model.alarm.AlarmDepResult
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import java.util.Locale

/**
 * @描述 设置告警
 */
class AlarmSettingPresenter : AlarmBaseShopPresenter<IAlarmSettingView>() {

    /**
     * 搜索本地缓存店铺信息。
     */
    fun searchAlarmDepInfo(key: String, list: List<AlarmDepInfo>): List<AlarmDepInfo> {
        // A new list is always returned, so the caller may change it without touching the input
        // list.
        val nowList: MutableList<AlarmDepInfo> = ArrayList()
        // An empty key gives an empty result rather than the whole list, so showing the full list
        // for an empty search is left to the caller.
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(list)) {
            return nowList
        }
        // Matches keep the order of the input list.
        for (info in list) {
            // Matching is a case-insensitive substring test, lowercasing both sides in the default
            // locale. Entries whose depName is null or empty are skipped, which is also what keeps
            // the !! from throwing. Example: key "mall" against "Central Mall", "MALL 2" and
            // "Airport" keeps the first two.
            if (!TextUtils.isEmpty(info.getDepName()) && info.getDepName()!!.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                nowList.add(info)
            }
        }
        return nowList
    }

    /**
     * 获取全部店铺数据。
     */
    fun getShopSettingList(httpCycleContext: HttpCycleContext?) {
        // Only the base parameters from BaseHttpParamsSet are sent, so this request carries no
        // depId or filter of its own.
        AlarmApi.getInstance().getShopSettingList(BaseHttpParamsSet.getBaseParams(httpCycleContext),
                object : OnResponseCallback<AlarmDepResult>() {

                    override fun onSuccess(data: AlarmDepResult?) {
                        // super.onSuccess runs before the possibly null AlarmDepResult is given to
                        // the view.
                        super.onSuccess(data)
                        try {
                            view.getShopSettingListSuccess(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view.getShopSettingListError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view.getShopSettingListError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * 一键全部开关。
     */
    fun configAllDevice(activity: Activity?, httpCycleContext: HttpCycleContext?, groupStatus: Int) {
        // groupStatus goes into the request unchanged. The callback constructor also receives the
        // activity, false and the alarm_open_all_wait string resource, which the other presenters
        // here do not pass.
        AlarmApi.getInstance().configAllDevice(AlarmParamsSet.configAllDevice(httpCycleContext, groupStatus),
                object : OnResponseCallback2<List<AlarmDepInfo>>(activity, false, R.string.alarm_open_all_wait) {

                    override fun onSuccess(data: List<AlarmDepInfo>?) {
                        super.onSuccess(data)
                        try {
                            view.configAllDeviceSuccess(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Both error paths give the view only a message; codes are not
                            // forwarded.
                            view.configAllDeviceError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view.configAllDeviceError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun initialize() {

    }
}
