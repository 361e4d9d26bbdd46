/*
 * Presenter for a paged to-do list that can also load the list for a calendar screen, plus batch
 * delete, batch finish and a status lookup for a single to-do. Each method builds parameters with
 * PendingParamsSet, calls the shared PendingApi instance and turns the callback outcome into one
 * call on the attached IPendingSecondView, which is skipped when no view is attached. Failures are
 * not thrown to the caller: list requests report through getFailure, batch requests through
 * batchMessage(false) and the status lookup through getTodoStatus(false). No state is kept between
 * requests, so paging depends entirely on the pageNumber and pageSize the caller passes.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.ui.activity.iview.IPendingSecondView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.pending.PendingApi
import com.teldatro.api.pending.PendingParamsSet
import com.teldatro.model.pending.PendingDataBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class PendingSecondPresenter : BaseMvpPresenter<IPendingSecondView>() {
    override fun initialize() {

    }

    /**
     * isCalendar chooses between two endpoints, and each ignores some arguments. The calendar path
     * sends tag, sort, createTimeStr, category, tagIdIsVirtual and paging but not status or
     * isExecutor. The default path sends tag, sort, status, isExecutor and paging but not
     * createTimeStr, category or tagIdIsVirtual.
     */
    fun getTodoList(httpCycleContext: HttpCycleContext?, tag: String?, sort: String, status: Int?
                    , createTimeStr: String?, category: String?, isExecutor: Int,tagIdIsVirtual:Boolean, pageNumber: Int, pageSize: Int, isCalendar: Boolean = false) {
        if (isCalendar) {
            PendingApi.getInstance().getTodoCalendarListTwo(PendingParamsSet.getTodoCalendarListTwo(httpCycleContext, tag, sort, createTimeStr, category,tagIdIsVirtual, pageNumber, pageSize),
                    object : OnResponseCallback<PendingDataBean>() {
                        override fun onSuccess(bean: PendingDataBean?) {
                            super.onSuccess(bean)
                            // A null body is passed on as it is, so getPendingList must accept
                            // null.
                            view?.getPendingList(bean)
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            view?.getFailure(errorMessage)

                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            view?.getFailure(msg)

                        }

                    })
        } else {
            PendingApi.getInstance().getTodoListTwo(PendingParamsSet.getTodoListTwo(httpCycleContext,tag, sort, status,isExecutor,pageNumber,pageSize),
                    object : OnResponseCallback<PendingDataBean>() {
                        override fun onSuccess(bean: PendingDataBean?) {
                            super.onSuccess(bean)
                            view?.getPendingList(bean)
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            view?.getFailure(errorMessage)
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            view?.getFailure(msg)
                        }
                    })
        }
    }

    fun batchDelete(httpCycleContext: HttpCycleContext?, msgList: MutableList<PendingTodoMsgBean>) {
        PendingApi.getInstance().batchDelete(PendingParamsSet.batchDeleteMessageParam(httpCycleContext, msgList),
                object : OnResponseCallback2<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The body is parsed with optBoolean, so a response without "isError"
                        // counts as success and only {"isError":true} reports false.
                        val jsonObject = JSONObject(data)
                        if (!jsonObject.optBoolean("isError")) {
                            view?.batchMessage(true)
                        } else {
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

    fun batchFinish(httpCycleContext: HttpCycleContext?, msgList: MutableList<PendingTodoMsgBean>) {
        PendingApi.getInstance().batchFinish(PendingParamsSet.batchFinishMsg(httpCycleContext, msgList),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // This uses the same result rule as batchDelete.
                        val jsonObject = JSONObject(data)
                        if (!jsonObject.optBoolean("isError")) {
                            view?.batchMessage(true)
                        } else {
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

    fun getTodoStatus(httpCycleContext: HttpCycleContext?,id:Int){
        PendingApi.getInstance().getTodoStatus(PendingParamsSet.getTodoStatus(httpCycleContext,id),object :OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // Two flags are read: "isError" picks the branch and "data" carries the status.
                // optBoolean gives false for a missing "data", so {"isError":false,"data":true}
                // reports true while {"isError":false} reports false.
                val jsonObject = JSONObject(data)
                if (!jsonObject.optBoolean("isError")) {
                    val todoStatus = jsonObject.optBoolean("data")
                    view?.getTodoStatus(todoStatus)
                } else {
                    // Every error path reports false, the same value as a real status of false, so
                    // the view cannot tell an error from a false status.
                    view?.getTodoStatus(false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getTodoStatus(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getTodoStatus(false)
            }


        })
    }
}
