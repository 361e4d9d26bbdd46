/*
 * Loads unread alarms through the same AlarmApi.getAlarmList call as the list screen, but with
 * parameters from AlarmParamsSet.getUnreadAlarmList, which also takes alarmIds. It extends
 * BaseMvpPresenter directly, so it has no handleAlarm.
 */
package com.teldatro.libalarm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.iview.UnreadAlarmView
import com.teldatro.model.ungroup.AlarmInfor
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class UnreadAlarmPresenter : BaseMvpPresenter<UnreadAlarmView>() {
    override fun initialize() {

    }

    /**
     * Unlike AlarmListPresenter.getAlarmList there are no time or org filters; alarmIds is passed
     * through and may be null.
     */
    fun getAlarmList(
        httpCycleContext: HttpCycleContext?,
        mHandlerType: Int,
        mPage: Int,
        mLimit: Int,
        mCategoryId: Int,
        alarmIds: String?
    ) {
        AlarmApi.getInstance().getAlarmList(
                AlarmParamsSet.getUnreadAlarmList(
                    httpCycleContext,
                    mHandlerType,
                    mPage,
                    mLimit,
                    mCategoryId,
                    alarmIds
                ),
                object : OnResponseCallback<MutableList<AlarmInfor>>() {
                    // Only a non-empty list reaches getAlarmListSuccess, with its size as
                    // totalCount: 3 alarms report 3, while an empty or null list reports nothing.
                    override fun onSuccess(data: MutableList<AlarmInfor>?) {
                        super.onSuccess(data)
                        try {
                            if (data != null && !data.isEmpty()) {
                                view.getAlarmListSuccess(data, data.size)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // This overload only runs the base callback, so results delivered with a
                    // totalSize never reach the view.
                    override fun onSuccess(data: MutableList<AlarmInfor>?, totalSize: Int?) {
                        super.onSuccess(data, totalSize)
                    }

                    // Both error paths report through getAlarmListError, and any exception from
                    // the view is caught and printed.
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
