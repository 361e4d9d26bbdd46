/*
 * Connects the task-detail screen to the display-comparison API. Each public method builds its
 * request through DisPlayComparisonParamsSet, passes it with an anonymous callback to the
 * DisPlayComparisonApi singleton, and sends the outcome to the attached ITaskDetailView. A result
 * comes back by one of three paths: onSuccess with a delivered body, onSuccessError with a
 * server-reported code and message, or onFailure with an error code. Every view call goes through
 * the nullable view, so a result that arrives after the view is gone is dropped. Every view call
 * also sits in a try block that only prints exceptions.
 */
package com.teldatro.lib_display_comparison.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.displaycomparison.DisPlayComparisonApi
import com.teldatro.api.displaycomparison.DisPlayComparisonParamsSet
import com.teldatro.lib_display_comparison.iview.ITaskDetailView
import com.teldatro.model.displaytask.DisPlayTaskChildBean
import com.teldatro.model.displaytask.ProblemShelfVO
import com.teldatro.model.displaytask.ShelfClear
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * The type parameter fixes which ITaskDetailView callbacks the methods below can reach. The
 * HttpCycleContext each method takes is used only as an argument to the params builder.
 */
class TaskDetailPresenter : BaseMvpPresenter<ITaskDetailView>() {
    override fun initialize() {
        // Nothing to prepare when the view attaches.
    }

    /**
     * 获取陈列子任务详情
     *
     * @param httpCycleContext httpCycleContext
     * @param problemId problemId
     */
     fun getChildTaskList(httpCycleContext: HttpCycleContext,problemId: Int) {
        // Unlike the other methods here, this one gets its body already typed as
        // DisPlayTaskChildBean through OnResponseCallback. The others receive raw text and parse
        // it themselves.
        DisPlayComparisonApi.getInstance().getDisplayChildTaskList(DisPlayComparisonParamsSet.getDisPlayChildTaskList(httpCycleContext,problemId),object :
            OnResponseCallback<DisPlayTaskChildBean>(){
            override fun onSuccess(t: DisPlayTaskChildBean?) {
                super.onSuccess(t)
                // A null bean ends the call quietly, and the view gets neither the list nor a
                // failure.
                if(null != t){
                    try {
                        view?.getChildTaskList(t)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // errorMessage!! throws when the server sends no message. The catch then
                    // prints the exception, and getFailed is not reached.
                    view?.getFailed(errorMessage!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Here a null message is replaced before the call, so a transport failure
                    // still reaches getFailed even without text.
                    view?.getFailed(msg ?: "")
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * 保存子任务数据
     *
     * @param httpCycleContext httpCycleContext
     * @param problemId problemId
     * @param list list
     */
    fun postChildTaskList(httpCycleContext: HttpCycleContext,problemId: Int,list:List<ProblemShelfVO>) {
        // Saves the edited shelf list for problemId. The response is read as text, and success is
        // judged only from its isError flag.
        DisPlayComparisonApi.getInstance().postDisplayChildTaskList(DisPlayComparisonParamsSet.postDisPlayChildTaskList(httpCycleContext,problemId,list),object : OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // A blank body calls neither postSuccess nor postFailed.
                if(!StringUtils.isBlank(t)){
                    try {
                        // optBoolean gives false when isError is absent, so both {"isError":false}
                        // and a JSON object without that key count as success. {"isError":true}
                        // calls nothing on the view. Text that is not a JSON object throws, is
                        // caught, and also calls nothing.
                        if(!JSONObject(t).optBoolean("isError")){
                            view?.postSuccess()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // A null msg throws at !! inside the try, so postFailed is reached only when a
                    // message is present.
                    view?.postFailed(msg!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.postFailed(errorMessage!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * 对货架清场
     */
    fun clearShelf(httpCycleContext: HttpCycleContext, problemId: Int, status: Int, list: List<ShelfClear>?,beatchNum:String?) {
        // list and beatchNum may be null and go to the params builder as given, together with
        // problemId and status.
        DisPlayComparisonApi.getInstance().clearShelf(DisPlayComparisonParamsSet.clearShelf(httpCycleContext,problemId,status,list,beatchNum),object :OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                if(!StringUtils.isBlank(t)){
                    try {
                        // This uses the same isError check as postChildTaskList, but results go to
                        // the clearShelf* view methods, so the view can tell this request's
                        // outcome apart.
                        if(!JSONObject(t).optBoolean("isError")){
                            view?.clearShelfSuccess()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.clearShelfFailed(errorMessage!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.clearShelfFailed(msg!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * 提交货架申诉
     */
    fun postAppeal(httpCycleContext: HttpCycleContext, shelfIds: String, problemId: Int) {
        // shelfIds is passed as one string to the shared appeal/approve endpoint. Success and
        // failure reuse postSuccess and postFailed, the same callbacks as postChildTaskList, so a
        // view that issues both cannot tell which request answered.
        DisPlayComparisonApi.getInstance().postAppealOrApprove(DisPlayComparisonParamsSet.postAppeal(httpCycleContext,shelfIds,problemId),object : OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                if(!StringUtils.isBlank(t)){
                    try {
                        if(!JSONObject(t).optBoolean("isError")){
                            view?.postSuccess()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.postFailed(msg!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.postFailed(errorMessage!!)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * 获取清场的批次号
     */
    fun getBatchNum(httpCycleContext: HttpCycleContext){
        DisPlayComparisonApi.getInstance().getBatchNum(DisPlayComparisonParamsSet.getBatchNum(httpCycleContext),object :
            OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                if(!StringUtils.isBlank(t)){
                    try {
                        if(!JSONObject(t).optBoolean("isError")){
                            // The body is parsed a second time to read data. For example,
                            // {"isError":false,"data":"B12"} delivers "B12" to getBatchNum.
                            val data = JSONObject(t).optString("data")
                            view?.getBatchNum(data)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }

            // Failures of this lookup reach the view through postFailed, shared with the save and
            // appeal requests, not through a batch-specific callback.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.postFailed(errorMessage!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.postFailed(msg!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }
}
