/*
 * Presenter that loads to-do calendar entries for a date range and sends batch delete or batch
 * finish requests for selected to-do messages, reporting each result to the attached
 * IPendingCalendarView. Each public method builds its request parameters with PendingParamsSet,
 * hands them to the shared PendingApi instance and supplies an anonymous callback. Results come
 * back only through those callbacks. Every view call uses a null-safe call, so it is skipped when
 * no view is attached. The presenter keeps no state of its own between requests.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.ui.activity.iview.IPendingCalendarView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.pending.PendingApi
import com.teldatro.api.pending.PendingParamsSet
import com.teldatro.model.pending.PendingCalendar
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

/**
 * initialize prepares nothing, so all work starts from the request methods below.
 */
class PendingCalendarPresenter : BaseMvpPresenter<IPendingCalendarView>() {
    override fun initialize() {
    }

    fun getTodoCalendar(httpCycleContext: HttpCycleContext?, startDate: String, endDate: String) {
        PendingApi.getInstance().getTodoCalendar(PendingParamsSet.getTodoCalendar(httpCycleContext, startDate, endDate),
                object : OnResponseCallback<PendingCalendar>() {
                    override fun onSuccess(bean: PendingCalendar?) {
                        super.onSuccess(bean)
                        // A null body ends the callback silently, so the view receives neither the
                        // daily list nor a failure.
                        bean ?: return
                        view?.getTodoCalendar(bean.dailyTodoList)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Server-reported errors and transport failures both go to getFailure with
                        // only the message text, so resultCode and errorCode never reach the view.
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }

                })
    }


    fun batchDelete(httpCycleContext: HttpCycleContext?, msgList: MutableList<PendingTodoMsgBean>) {
        PendingApi.getInstance().batchDelete(PendingParamsSet.batchDeleteMessageParam(httpCycleContext, msgList),
                object : OnResponseCallback2<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The raw response text is parsed here. optBoolean returns false when
                        // "isError" is absent, so {"isError":false} and a body without that key
                        // both report true, while {"isError":true} reports false.
                        val jsonObject = JSONObject(data)
                        if(!jsonObject.optBoolean("isError")){
                            view?.batchMessage(true)
                        }else{
                            view?.batchMessage(false)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Every error path collapses into batchMessage(false), so the view cannot
                        // tell a server rejection from a network failure or from an "isError"
                        // flag.
                        view?.batchMessage(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.batchMessage(false)
                    }

                })
    }

    fun batchFinish(httpCycleContext: HttpCycleContext?, msgList: MutableList<PendingTodoMsgBean>) {
        PendingApi.getInstance().batchFinish(PendingParamsSet.batchFinishMsg(httpCycleContext, msgList),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // This uses the same result rule as batchDelete: only an explicit true
                        // "isError" flag yields false.
                        val jsonObject = JSONObject(data)
                        if(!jsonObject.optBoolean("isError")){
                            view?.batchMessage(true)
                        }else{
                            view?.batchMessage(false)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.batchMessage(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.batchMessage(false)
                    }

                })
    }
}
