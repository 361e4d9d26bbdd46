/*
 * Presenter for a task detail screen: each public method sends one backend request and passes the
 * outcome to the attached ITaskDetailView. Request parameters come from CalendarParamsSet,
 * ShopReportParamsSet, BaseHttpParamsSet or a hand-built OkHttpRequestParams. Each request gets an
 * anonymous callback whose onSuccess, onSuccessError and onFailure branches each call super first
 * and then pick a view method. The class declares no fields of its own, and every view call goes
 * through the nullable view, so a result that arrives with no view attached is dropped. Some
 * callbacks receive typed models; others receive a raw String that is parsed with fastjson and
 * read for isError, result and nested data keys.
 */
package com.teldatro.libtask.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.api.shopreport.ShopReportApi
import com.teldatro.api.shopreport.ShopReportParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.model.MoreInfoBean
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDeptSimpleInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskTemplateDetailInfo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

class TaskDetailPresenter : BaseMvpPresenter<ITaskDetailView>() {
    /**
     * Left empty: the presenter needs no setup, and its request methods do not depend on one
     * another or on any call order.
     */
    override fun initialize() {

    }

    /**
     * 查询任务详情
     */
    fun getTaskDetail(httpCycleContext: HttpCycleContext?, startTime:String?, endTime:String?, taskId:Int?){
        // All three non-success outcomes end in onQueryError, so the view handles them on one
        // path. Only a non-null body reaches onGetTask. Exceptions thrown by the view during
        // success are caught and printed so they stay inside the callback.
        CalendarApi.getInstance().getTaskDetail(CalendarParamsSet.getTaskDetail(httpCycleContext,startTime,endTime,taskId),object : OnResponseCallback2<TaskDetailVo>(){
            override fun onSuccess(data: TaskDetailVo?) {
                super.onSuccess(data)
                try{
                    // A null body is reported through onQueryError with an empty string, the
                    // same as a transport failure.
                    if (data == null) {
                        view?.onQueryError("")
                    } else {
                        view?.onGetTask(data)
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Passes the result code rather than the message, so the view gets a non-empty
                    // argument here but an empty string after a null body or a request failure.
                    view?.onQueryError(resultCode)
                } catch (e:Exception) {

                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onQueryError("")
                } catch (e:Exception) {

                }
            }
        })
    }


    /**
     * 获取个人详情
     * */
    fun getDeptUserList(startTime:String?,endTime:String?,taskId:Int, deptId: Int, deptInfo:TaskDeptInfo){
        // Passes null where the other calendar calls pass an HttpCycleContext. deptInfo is not
        // sent; it goes back untouched with every outcome so the view can match the answer to the
        // department it asked about. Errors and failures deliver null data with the same deptInfo,
        // and a success may also carry null.
        CalendarApi.getInstance().getTaskDeptUserDetail(CalendarParamsSet.getTaskDeptUserDetail(null,startTime,endTime,taskId,deptId),object : OnResponseCallback2<TaskDetailVo>(){
            override fun onSuccess(data: TaskDetailVo?) {
                super.onSuccess(data)
                try{
                    view?.onGetDeptUserInfo(data,deptInfo)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetDeptUserInfo(null,deptInfo)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetDeptUserInfo(null,deptInfo)
            }
        })
    }

    /**
     * 关闭任务
     * */
    fun closeTask(httpCycleContext: HttpCycleContext?, taskId:Int?, startTime:String, endTime:String){
        // The response body is ignored; only the branch matters. Success reports true with an
        // empty string, a server error reports the server's message, and a failure reports the
        // transport message. The parameter builder closeOrOpenTask is shared with openTask, so the
        // two requests differ only in the CalendarApi endpoint.
        CalendarApi.getInstance().closeTask(CalendarParamsSet.closeOrOpenTask(httpCycleContext,taskId,startTime,endTime),object : OnResponseCallback<Any>(){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                view?.onClose(true,"")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onClose(false,errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onClose(false,msg)
            }
        })
    }


    /**
     * 重启任务
     * */
    fun openTask(httpCycleContext: HttpCycleContext?, taskId:Int?, startTime:String, endTime:String){
        // Mirror of closeTask, reporting through onOpen with the same true/false and message
        // pattern.
        CalendarApi.getInstance().openTask(CalendarParamsSet.closeOrOpenTask(httpCycleContext,taskId,startTime,endTime),object : OnResponseCallback<Any>(){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                view?.onOpen(true,"")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onOpen(false,errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onOpen(false,msg)
            }
        })
    }

    /**
     * 删除任务
     * */
    fun deleteTask(httpCycleContext: HttpCycleContext?, taskId:Int?){
        // Reports through onDelete, the same view method deletePeriodTask uses, so the view cannot
        // tell which delete produced the result. A server error passes resultCode rather than
        // errorMessage, and a failure passes an empty string. Every view call is wrapped so a
        // throwing view is silently ignored.
        CalendarApi.getInstance().deleteTask(CalendarParamsSet.deleteTask(httpCycleContext,taskId),object :OnResponseCallback<Any>(){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.onDelete(true,"")
                } catch (e: java.lang.Exception) {

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onDelete(false,resultCode)
                } catch (e: java.lang.Exception) {

                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onDelete(false,"")
                } catch (e: java.lang.Exception) {

                }
            }
        })
    }

    /**
     * 删除周期性任务子任务
     * */
    fun deletePeriodTask(httpCycleContext: HttpCycleContext?, taskId: Int?, startTime: String, endTime: String){
        // Same reporting as deleteTask. The request also carries the start and end time for the
        // periodic task.
        CalendarApi.getInstance().deletePeriodTask(CalendarParamsSet.deletePeriodTask(httpCycleContext,taskId,startTime,endTime),object :OnResponseCallback<Any>(){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.onDelete(true,"")
                } catch (e: java.lang.Exception) {

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onDelete(false,resultCode)
                } catch (e: java.lang.Exception) {

                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.onDelete(false,"")
                } catch (e: java.lang.Exception) {

                }
            }
        })
    }




    /**
     * 任务催办
     * */
    fun taskUrging(httpCycleContext: HttpCycleContext?,taskId:Int?,startTime:String,endTime: String){
        // Receives the raw body as a String and decides the outcome from its isError flag, not
        // from the callback branch alone.
        CalendarApi.getInstance().taskUrging(CalendarParamsSet.taskUrging(httpCycleContext,taskId,startTime,endTime),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var json = JSONObject.parseObject(data)
                // Example: {"isError":true,"result":"busy"} calls onTaskUrgingError("busy");
                // {"isError":false} calls onTaskUrgingSuccess().
                if(json.getBoolean("isError")){
                    view?.onTaskUrgingError(json.getString("result"))
                }else{
                    view?.onTaskUrgingSuccess()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onTaskUrgingError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onTaskUrgingError(msg)
            }
        })
    }

    /**
     * 确认任务已读
     * */
    fun confirmRead(taskId: Int,startTime: String,endTime: String){
        // The first argument of onConfirmRead means "failed": it is true for isError, a server
        // error or a failure, and false only when isError is false. This is the opposite of
        // onClose and onOpen, where true means success. No HttpCycleContext is passed to the
        // parameter builder.
        CalendarApi.getInstance().confirmRead(CalendarParamsSet.confirmRead(taskId,startTime,endTime),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var json = JSONObject.parseObject(data)
                // Example: {"isError":true,"result":"x"} gives onConfirmRead(true,"x");
                // {"isError":false} gives onConfirmRead(false,"").
                if(json.getBoolean("isError")){
                    view?.onConfirmRead(true,json.getString("result"))
                }else{
                    view?.onConfirmRead(false,"")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onConfirmRead(true,errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onConfirmRead(true,msg)
            }
        })
    }

    /**
     * 校验能否转发
     * */
    fun checkCanForward(httpCycleContext: HttpCycleContext?,taskId:Int?,startTime:String,endTime: String){
        // The first argument of onCheckCanForwardResult means "cannot forward". It is false only
        // when the nested value equals "ok"; every other outcome passes true with a reason.
        CalendarApi.getInstance().checkCanForward(CalendarParamsSet.checkCanForward(httpCycleContext,taskId,startTime,endTime),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var json = JSONObject.parseObject(data)
                if(json.getBoolean("isError")){
                    view?.onCheckCanForwardResult(true,json.getString("result"))
                }else{
                    // The answer sits two levels deep, under data.data.
                    var jsonData = json.getJSONObject("data")
                    var canForward = jsonData.getString("data")
                    // Example: {"isError":false,"data":{"data":"ok"}} gives (false,""), while
                    // {"isError":false,"data":{"data":"no rights"}} gives (true,"no rights"), with
                    // the server's string used as the reason.
                    if(canForward == "ok"){
                        view?.onCheckCanForwardResult(false,"")
                    }else{
                        view?.onCheckCanForwardResult(true,canForward)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view?.onCheckCanForwardResult(true,errorMessage)
                }catch (e:Exception){

                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view?.onCheckCanForwardResult(true,msg)
                }catch (e:Exception){

                }
            }
        })
    }

    /**
     * 获取任务标签
     * */
    fun getTaskLabel(httpCycleContext: HttpCycleContext?,enterpriseId:Int?){
        // Only a success reaches the view, and its data may be null. On a server error or a
        // failure only the base callback runs, so the view gets no call.
        CalendarApi.getInstance().getTaskLabel(CalendarParamsSet.getTaskLabel(httpCycleContext,enterpriseId),object : OnResponseCallback2<MutableList<TaskLabelModel>>(){
            override fun onSuccess(data: MutableList<TaskLabelModel>?) {
                super.onSuccess(data)
                view?.onGetTaskLabel(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 查询paper详情
     */
    fun getShopPaperDetail(httpCycleContext: HttpCycleContext?,paperId:String){
        // Parameters are built by ShopReportParamsSet.deleteShopPaperById from the paper id and
        // sent to selectShopPaperDetails. Only the success branch reaches the view; its data may
        // be null, and an exception thrown by the view is caught and printed.
        ShopReportApi.getInstance().selectShopPaperDetails(ShopReportParamsSet.deleteShopPaperById(httpCycleContext, paperId), object : OnResponseCallback2<ShopReportListModel>(){
            override fun onSuccess(data: ShopReportListModel?) {
                super.onSuccess(data)
                try{
                    view?.selectShopPaperDetailsResult(data)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 获取做实周期性任务底下还有没有任务
     * */
    fun getTemplateCheckIsCopied(httpCycleContext: HttpCycleContext?, sourceTaskId:Int){
        // Reduces every outcome to one Boolean for onCheckPeriodTaskCanModify. A server error, a
        // failure or a body without a data key all give false.
        CalendarApi.getInstance().getTemplateCheckIsCopied(CalendarParamsSet.getTemplateCheckIsCopied(httpCycleContext,sourceTaskId),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                var objJson = JSONObject.parseObject(data)
                if(objJson.containsKey("data")){
                    // Example: {"data":{"data":true}} passes true; {"isError":false} has no data
                    // key and passes false.
                    view?.onCheckPeriodTaskCanModify(objJson.getJSONObject("data").getBoolean("data"))
                }else{
                    view?.onCheckPeriodTaskCanModify(false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onCheckPeriodTaskCanModify(false)

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onCheckPeriodTaskCanModify(false)
            }
        })
    }

    /**
     * 获取当前用户的所在部门所拥有的角色
     * */
    fun getUserRole(httpCycleContext: HttpCycleContext?){
        // Success passes the MoreInfoBean as received, which may be null. Errors go to the generic
        // onError with the server or transport message.
        CalendarApi.getInstance().getUserRole(CalendarParamsSet.getUserRole(httpCycleContext),object : OnResponseCallback<MoreInfoBean>(){
            override fun onSuccess(data: MoreInfoBean?) {
                super.onSuccess(data)
                view?.onGetUserRole(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * 获取当前用户的所在部门所拥有的可见范围(根据固定的角色Id，获取人员
     * */
    fun getUserByUserRole(httpCycleContext: HttpCycleContext?,roleId:Int){
        // Uses the same parameter builder as getDepByUserRole, with true here and false there.
        // Both report to onGetUserOrDeptIds, so the list holds user ids or department ids
        // depending on which method was called. Here the received list is passed on as is,
        // including null.
        CalendarApi.getInstance().getUserByUserRole(CalendarParamsSet.getUserByUserRole(httpCycleContext,roleId,true),object : OnResponseCallback<MutableList<Int>>(){
            override fun onSuccess(data: MutableList<Int>?) {
                super.onSuccess(data)
                view?.onGetUserOrDeptIds(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * 获取当前用户的所在部门所拥有的可见范围(根据固定的角色Id，获取组
     * */
    fun getDepByUserRole(httpCycleContext: HttpCycleContext?,roleId:Int){
        CalendarApi.getInstance().getDepByUserRole(CalendarParamsSet.getUserByUserRole(httpCycleContext,roleId,false),object : OnResponseCallback<MutableList<TaskDeptSimpleInfo>>(){
            override fun onSuccess(data: MutableList<TaskDeptSimpleInfo>?) {
                super.onSuccess(data)
                // Flattens the department objects to their ids so both role queries hand the view
                // the same shape. Example: entries with id 3 and 7 become [3, 7]. Null or empty
                // data gives an empty list, never null.
                var ids = mutableListOf<Int>()
                if(!ListUtils.isEmpty(data)){
                    data!!.forEach {
                        ids.add(it.id)
                    }
                }
                view?.onGetUserOrDeptIds(ids)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * 查询用户组织可选择的部门范围
     */
    fun getUserDepPathByUserId(){
        // Uses only the base parameters, with no HttpCycleContext. A null argument to
        // onGetVisibleDeptIds means the query failed, and an empty list means it succeeded but
        // found no departments.
        CalendarApi.getInstance().getUserDepPathByUserId(BaseHttpParamsSet.getBaseParams(),object :OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try{
                    val json = JSONObject.parseObject(data)
                    // getBooleanValue treats a missing isError as false, so a body without the
                    // flag is read as a success.
                    if(json.getBooleanValue("isError")){
                        view?.onGetVisibleDeptIds(null)
                    }else{
                        val depIds = mutableListOf<Int>()
                        // The data object is keyed by the cached user id, and only that user's
                        // array is read. If data or the key is missing, arr is null and the view
                        // gets an empty list. Example: {"isError":false,"data":{"<user
                        // id>":[{"depId":4},{"depId":9}]}} yields [4, 9].
                        var arr = json.getJSONObject("data")?.getJSONArray(LoginUtils.getCachedUserId())
                        arr?.apply {
                            val size = this.size
                            for (i in 0 until size) {
                                // Entries without a depId are skipped rather than added as null.
                                this.getJSONObject(i).getInteger("depId")?.let { it1 -> depIds.add(it1) }
                            }
                        }
                        view?.onGetVisibleDeptIds(depIds)
                    }

                }catch (e: java.lang.Exception){
                    // Any exception while parsing or reading the body is reported the same way as
                    // a server error, as null.
                    view?.onGetVisibleDeptIds(null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetVisibleDeptIds(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetVisibleDeptIds(null)
            }
        })
    }


    /**
     * 获取模板详情
     */
    fun getTemplateDetail(httpCycleContext: HttpCycleContext?,templateId: Int){
        // Success passes the template detail as received, which may be null. Errors go to the
        // generic onError.
        CalendarApi.getInstance().getTemplateDetail(CalendarParamsSet.getTemplateDetail(httpCycleContext,templateId),object :OnResponseCallback2<TaskTemplateDetailInfo>(){
            override fun onSuccess(data: TaskTemplateDetailInfo?) {
                super.onSuccess(data)
                view?.onGetTemplateDetail(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }


    /**
     * 删除任务评论
     */
    fun deleteComment(context: HttpCycleContext,taskCommentId: Int){
        // The body content is not inspected: any success branch counts as a deleted comment.
        CalendarApi.getInstance().deleteComment(CalendarParamsSet.deleteComment(context,taskCommentId),object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.onDeleteCommentSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onDeleteCommentError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onDeleteCommentError(msg)
            }
        })
    }


    /**
     * Does nothing when id is null or blank. Otherwise it posts msgId to the organize message
     * update URL through OkHttpApiManager directly instead of a CalendarApi method. Every callback
     * branch only calls super, so the outcome is never reported to the view.
     */
    fun updateMessage(httpCycleContext: HttpCycleContext?,id:String?) {

        if (StringUtils.isBlank(id)){
            return
        }

        // Ties the request parameters to the caller's HttpCycleContext, which may be null.
        val requestParams = OkHttpRequestParams(httpCycleContext)
        requestParams.addBodyParameter("msgId", id)
        OkHttpApiManager.Builder()
            .setParams(requestParams)
            .setUrl("teldatro-organize/message/updateMessage")
            .setCallback(object : OnResponseCallback<Any>() {

                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
            .build()
            .start()
    }
}
