/*
 * Loads a page of alarms for the list screen. getAlarmList passes its paging, category, time range
 * and org filters to AlarmParamsSet.getAlarmList and forwards every outcome to the IAlarmListView
 * callbacks. Each handler runs the base callback first and catches and prints any exception the
 * view throws.
 */
package com.teldatro.libalarm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.iview.IAlarmListView
import com.teldatro.model.ungroup.AlarmInfor

class AlarmListPresenter : AlarmPresenter<IAlarmListView>() {
    override fun initialize() {

    }

    fun getAlarmList(
        httpCycleContext: HttpCycleContext?,
        mHandlerType: Int,
        mPage: Int,
        mLimit: Int,
        mCategoryId: Int,
        startTime: String?,
        endTime: String?,
        orgIds: String?
    ) {
        AlarmApi.getInstance().getAlarmList(
                AlarmParamsSet.getAlarmList(
                    httpCycleContext,
                    mHandlerType,
                    mPage,
                    mLimit,
                    mCategoryId,
                    startTime,
                    endTime,
                    orgIds
                ),
                object : OnResponseCallback<MutableList<AlarmInfor>>() {
                    // Single-argument success: a non-null list is reported with its own size as
                    // totalCount, so 15 items yield 15; a null list reports nothing.
                    override fun onSuccess(data: MutableList<AlarmInfor>?) {
                        super.onSuccess(data)
                        try {
                            if (data != null) {
                                view.getAlarmListSuccess(data, data.size)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Two-argument success: totalCount comes from totalSize and data may be null;
                    // a null totalSize reports nothing, even when items are present.
                    override fun onSuccess(data: MutableList<AlarmInfor>?, totalSize: Int?) {
                        super.onSuccess(data, totalSize)
                        try {
                            if (totalSize != null) {
                                view.getAlarmListSuccess(data, totalSize)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // onSuccessError and onFailure both end in getAlarmListError, carrying
                    // errorMessage or msg respectively.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view.getAlarmListError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view.getAlarmListError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            )
    }
}
