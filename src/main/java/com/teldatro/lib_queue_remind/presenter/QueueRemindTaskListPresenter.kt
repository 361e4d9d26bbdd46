/*
 * Loads a page of cashier tasks for an enterprise and department, and resumes, pauses or deletes
 * tasks through the AiTraceApi singleton, reporting each result to the attached list view. Each
 * request builds its parameters with AiTraceParamsSet, sends them, and handles the reply in an
 * anonymous callback that calls its super method first and then forwards to the view inside a
 * try/catch. Error and failure branches both reduce to null or false. All three task actions
 * report through the same modifyResult callback, and the presenter keeps no paging or selection
 * state, leaving page numbers to the caller.
 */
package com.teldatro.lib_queue_remind.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ai.AiTraceApi
import com.teldatro.api.ai.AiTraceParamsSet
import com.teldatro.lib_queue_remind.iview.IQueueRemindTaskListView
import com.teldatro.model.ai.aitrace.AiTraceTaskBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class QueueRemindTaskListPresenter : BaseMvpPresenter<IQueueRemindTaskListView?>() {
    /**
     * Nothing to initialize; requests start only when a caller invokes one of the methods below.
     */
    override fun initialize() {
    }

    /**
     * Page size is fixed at 10, so pageNum selects consecutive blocks of ten; for example, if
     * pages start at 1, pageNum 3 asks for items 21 to 30. isRefresh does not affect the request
     * and is only carried through to setList.
     */
    fun getTraceList(activity: Activity?,httpCycleContext: HttpCycleContext?,enterpriseId: String?,deptId: String?,pageNum: Int,isRefresh: Boolean) {
        // This callback is OnResponseCallback2, constructed without an Activity, unlike the
        // OnResponseCallback(activity) used by the task actions below.
        AiTraceApi.getInstance().getCashierTaskList(AiTraceParamsSet.getCashierTaskList(httpCycleContext, enterpriseId, deptId, pageNum, 10), object : OnResponseCallback2<List<AiTraceTaskBean>>() {
            override fun onSuccess(list: List<AiTraceTaskBean>?) {
                super.onSuccess(list)
                try {
                    // If the view is null, !! throws NullPointerException here and the catch
                    // prints it, so this page of results is dropped without reaching any view.
                    view!!.setList(list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A business error and a transport failure both pass a null list, so null reaches the
            // view both for failed loads and for any null list the success branch receives.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.setList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.setList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * taskIds is handed to AiTraceParamsSet exactly as received; any joining of several ids must
     * already be done by the caller.
     */
    fun startTraceTask(activity: Activity?,httpCycleContext: HttpCycleContext?,taskIds:String?) {
        AiTraceApi.getInstance().resumeCashierTask(AiTraceParamsSet.resumeCashierTask(httpCycleContext, taskIds), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view!!.modifyResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.modifyResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.modifyResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun stopTraceTask(activity: Activity?,httpCycleContext: HttpCycleContext?,taskIds:String?) {
        AiTraceApi.getInstance().pauseCashierTask(AiTraceParamsSet.pauseCashierTask(httpCycleContext, taskIds), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view!!.modifyResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.modifyResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.modifyResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Deletion reports through modifyResult like resume and pause, so the view receives the same
     * true or false for all three actions and must itself keep track of which one it started.
     */
    fun deleteTraceTask(activity: Activity?,httpCycleContext: HttpCycleContext?,taskIds:String?) {
        AiTraceApi.getInstance().deleteCashierTask(AiTraceParamsSet.deleteCashierTask(httpCycleContext, taskIds), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view!!.modifyResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.modifyResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.modifyResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


}
