/*
 * Generic base presenter for alarm screens. Its one operation, handleAlarm, submits an
 * alarm-handling request and routes the outcome to the attached view only if that view implements
 * IAlarmView. Subclasses with other view types can still inherit it; their views simply receive
 * nothing.
 */
package com.teldatro.libalarm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.alarm.AlarmApi
import com.teldatro.api.alarm.AlarmParamsSet
import com.teldatro.libalarm.R
import com.teldatro.libalarm.iview.IAlarmView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.ui.base.mvp.view.MvpView

open class AlarmPresenter<T : MvpView> : BaseMvpPresenter<T>() {

    override fun initialize() {

    }

    /**
     * alarId and isIds go to AlarmParamsSet.handleAlarm, and the callback is built with the
     * activity and the dialog_wait_message string resource.
     */
    fun handleAlarm(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        alarId: String?,
        isIds: Boolean
    ) {
        AlarmApi.getInstance().handleAlarm(
            AlarmParamsSet.handleAlarm(httpCycleContext, alarId, isIds),
            object :
                OnResponseCallback<String>(activity, R.string.dialog_wait_message) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The view is copied to a local so the is check can smart-cast it; a null
                        // view or a view of another type is skipped.
                        val curView = view
                        if (curView is IAlarmView) {
                            curView.handleAlarmSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        val curView = view
                        if (curView is IAlarmView) {
                            curView.handleAlarmError(errorMessage)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // onFailure and onSuccessError both report through handleAlarmError, and
                // exceptions from the view are caught and printed.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        val curView = view
                        if (curView is IAlarmView) {
                            curView.handleAlarmError(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }
}
