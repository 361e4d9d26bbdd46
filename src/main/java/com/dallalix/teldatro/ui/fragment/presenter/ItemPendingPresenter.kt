/*
 * Sends pending to-do requests and turns their results into view callbacks. Each public method
 * builds its parameters through PendingParamsSet, passes them to the shared PendingApi instance,
 * and routes the result to the attached IItemPendingView. Every callback reaches the view through
 * the nullable view property, so while no view is attached (view is null) the result is dropped
 * without a call. Each request has three outcomes: onSuccess, onSuccessError with a result code
 * and message, and onFailure with an integer code; every override calls super first, so the base
 * callback's handling runs before the view is told. The batch, status and finish-state calls
 * receive raw JSON strings and read the isError field themselves.
 */
package com.dallalix.teldatro.ui.fragment.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.haibin.calendarview.PendingTodoMsgBean
import com.dallalix.teldatro.ui.fragment.iview.IItemPendingView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.pending.PendingApi
import com.teldatro.api.pending.PendingParamsSet
import com.teldatro.model.pending.PendingBean
import com.teldatro.model.pending.PendingDataBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class ItemPendingPresenter : BaseMvpPresenter<IItemPendingView>() {
    val TAG = "PendingPresenter"

    /**
     * Nothing is prepared here; every request builds its own parameters when it is called.
     */
    override fun initialize() {

    }

    /**
     * Fetches the to-do groups for userId and type and passes the list, possibly null, to
     * getPendingGroup. Both error paths end in getFailure with only the message text, so the view
     * cannot tell a result error from a transport failure by its code.
     */
    fun getTodoGroup(httpCycleContext: HttpCycleContext?, userId: Int, type: Int) {
        PendingApi.getInstance().getTodoGroup(PendingParamsSet.getTodoGroup(httpCycleContext, userId, type), object : OnResponseCallback<List<PendingBean>>() {
            override fun onSuccess(list: List<PendingBean>?) {
                super.onSuccess(list)

                view?.getPendingGroup(list)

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

    /**
     * Loads one page of to-dos filtered by categories, executor flag, status and group and ordered
     * by sort. pageNumber and pageSize go straight to the parameter builder, so the caller keeps
     * the paging state.
     */
    fun getTodoList(httpCycleContext: HttpCycleContext?, categories: String?, isExecutor: Int, sort: String, status: Int?, group: String?, pageNumber: Int, pageSize: Int) {

        PendingApi.getInstance().getTodoList(PendingParamsSet.getTodoList(httpCycleContext, categories, isExecutor, sort, status, group, pageNumber, pageSize), object : OnResponseCallback<PendingDataBean>() {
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

    /**
     * The reply arrives as a JSON string, and success here means the call returned and its isError
     * field is not true.
     */
    fun batchDelete(httpCycleContext: HttpCycleContext?, msgList: MutableList<PendingTodoMsgBean>) {
        PendingApi.getInstance().batchDelete(PendingParamsSet.batchDeleteMessageParam(httpCycleContext, msgList), object : OnResponseCallback2<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)

                data.let {
                    // optBoolean yields false when isError is absent, so a reply of
                    // {"isError":false} and a reply of {} both lead to batchMessage(true).
                    val isError = JSONObject(data).optBoolean("isError")
                    run {
                        if (!isError) view?.batchMessage(true)
                        else view?.batchMessage(false)
                    }

                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Every failure path reports false through the same batchMessage callback, so the
                // view learns only whether the batch worked, not why.
                view?.batchMessage(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.batchMessage(false)
            }

        })
    }


    /**
     * Success and failure handling match batchDelete and report through the same batchMessage
     * callback, so the result alone does not say which batch action finished.
     */
    fun batchFinish(httpCycleContext: HttpCycleContext?, msgList: MutableList<PendingTodoMsgBean>) {
        PendingApi.getInstance().batchFinish(PendingParamsSet.batchFinishMsg(httpCycleContext, msgList), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)



                data.let {
                    val isError = JSONObject(data).optBoolean("isError")
                    run {
                        if (!isError) view?.batchMessage(true)
                        else view?.batchMessage(false)
                    }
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

    fun getTodoStatus(httpCycleContext: HttpCycleContext?, id: Int) {
        PendingApi.getInstance().getTodoStatus(PendingParamsSet.getTodoStatus(httpCycleContext, id), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                data.let {
                    // The string is parsed twice. data is read as a boolean, so
                    // {"isError":false,"data":true} gives true, while a reply with no data field
                    // gives false.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val status = JSONObject(data).optBoolean("data")
                        view?.getTodoStatus(status)
                    } else
                        view?.getTodoStatus(false)

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Errors collapse into getTodoStatus(false), the same value a successful reply
                // with a false status produces.
                view?.getTodoStatus(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getTodoStatus(false)
            }
        })
    }

    /**
     * Asks for an integer finish state for the group named by tag, using the same sort, status and
     * executor filters as the list.
     */
    fun getTodoGroupFinishState(httpCycleContext: HttpCycleContext?, tag: String?, sort: String, status: Int?, isExecutor: Int) {
        PendingApi.getInstance().getTodoFinishState(PendingParamsSet.getTodoListTwoFinishState(httpCycleContext, tag, sort, status, isExecutor), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)

                s.let {
                    val isError = JSONObject(s).optBoolean("isError")
                    // When isError is true, nothing reaches the view, whereas the two error
                    // callbacks below do call getFailure.
                    if (!isError) {
                        // optInt gives 0 when data is missing or not a number, so
                        // {"isError":false} reaches the view as state 0.
                        val state = JSONObject(s).optInt("data")
                        view?.getPendingFinishState(state)
                    }
                }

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
