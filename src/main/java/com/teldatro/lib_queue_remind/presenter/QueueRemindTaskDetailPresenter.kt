/*
 * Fetches one cashier task and resumes, pauses or deletes cashier tasks through the AiTraceApi
 * singleton, turning each asynchronous outcome into one call on the attached view. Every request
 * follows the same path: AiTraceParamsSet builds the parameters from the HttpCycleContext and the
 * id, the API sends them, and an anonymous OnResponseCallback calls its super method before
 * forwarding to the view. The business-error and transport-failure branches both reduce to null or
 * false, so the view never sees the error code or message. The presenter holds no state of its own
 * and reads the view from BaseMvpPresenter only when a callback runs.
 */
package com.teldatro.lib_queue_remind.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.ai.AiTraceApi
import com.teldatro.api.ai.AiTraceParamsSet
import com.teldatro.lib_queue_remind.iview.IQueueRemindTaskDetailView
import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * The view type is nullable and every callback dereferences it with !!, so a missing view when a
 * response arrives raises NullPointerException, which the surrounding catch prints and swallows
 * rather than letting it propagate.
 */
class QueueRemindTaskDetailPresenter : BaseMvpPresenter<IQueueRemindTaskDetailView?>() {


    /**
     * isUpdate plays no part in the request; the callback captures it and hands it back unchanged
     * with every outcome, success or not.
     */
    fun getCashierTask(activity: Activity?,httpCycleContext: HttpCycleContext?,taskId: String?,isUpdate: Boolean){
        AiTraceApi.getInstance().getCashierTask(AiTraceParamsSet.getCashierTask(httpCycleContext, taskId), object : OnResponseCallback<AiTraceCreateTaskBean>(activity) {
            override fun onSuccess(bean: AiTraceCreateTaskBean?) {
                super.onSuccess(bean)
                try {
                    view!!.getCashierTaskResult(bean,isUpdate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A reply carrying a non-success result code is reported the same way as the network
            // failure below: the view receives a null bean, so it must handle null rather than
            // assume a task object.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getCashierTaskResult(null,isUpdate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getCashierTaskResult(null,isUpdate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Resume and pause share modifyResult, so the boolean tells the view only whether the call
     * succeeded, not which action it was; taskIds goes to AiTraceParamsSet as given.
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
     * Deletion here reports through deleteResult, separate from the modifyResult used by resume
     * and pause.
     */
    fun deleteTraceTask(activity: Activity?,httpCycleContext: HttpCycleContext?,taskIds:String?) {
        AiTraceApi.getInstance().deleteCashierTask(AiTraceParamsSet.deleteCashierTask(httpCycleContext, taskIds), object : OnResponseCallback<Any>(activity) {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view!!.deleteResult(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.deleteResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.deleteResult(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Nothing to set up; all work starts from the request methods above.
     */
    override fun initialize() {}


}
