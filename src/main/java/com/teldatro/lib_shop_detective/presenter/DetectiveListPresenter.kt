/*
 * Presenter for the detective task list screen: it fetches a page of tasks and deletes a task by
 * id, reporting each result to the attached view. The list response is parsed twice. Gson first
 * checks the isError flag, then org.json digs out data.records, which Gson turns into
 * ShopDetectiveTask objects. Server errors, transport failures and parse exceptions each reach the
 * view's fail method with a message. All view calls are null-safe.
 */
package com.teldatro.lib_shop_detective.presenter

import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.detective.DetectiveManageApi
import com.teldatro.api.detective.DetectiveManageParamsSet
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.view.DetectiveListView
import com.teldatro.model.detective.ShopDetectiveResponse
import com.teldatro.model.detective.ShopDetectiveTask
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class DetectiveListPresenter : BaseMvpPresenter<DetectiveListView>() {

    /**
     * No setup is needed; work starts from getTaskList or deleteTaskById.
     */
    override fun initialize() {

    }

    /**
     * pageNumber and pageSize are passed unchanged to the parameter builder, so paging rules such
     * as the first page number are set by the server API.
     */
    fun getTaskList(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        DetectiveManageApi.getInstance()
            .getDetectiveTaskList(DetectiveManageParamsSet.getDetectiveTaskListParam(httpCycleContext, pageNumber, pageSize), object :
                OnResponseCallback<String>() {
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        // The first parse only decides between failure and success; the task list
                        // itself is read from the raw text below.
                        val response = GsonUtils.fromJson<ShopDetectiveResponse<*>>(t, object :
                            TypeToken<ShopDetectiveResponse<*>>() {}.type)
                        if (response != null && response.isError) {
                            view?.getDetectiveTaskListFail(response.message)
                        } else {
                            // optString returns an empty string when "data" is missing, so such a
                            // body is reported as service_error instead of an empty list. A nested
                            // object comes back as its JSON text.
                            if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                                val splitJson: String = JSONObject(t).optString("data")
                                // data must be a JSON object, for example
                                // {"data":{"records":[...]}}. Any other value makes JSONObject
                                // throw, which the catch turns into data_error.
                                val dataList: List<ShopDetectiveTask> =
                                    GsonUtils.fromJson<List<ShopDetectiveTask>>(JSONObject(splitJson).optString("records"), object: TypeToken<List<ShopDetectiveTask?>?>() {}.getType())
                                // Only the records array reaches the view; no other field inside
                                // data is read.
                                view?.getDetectiveTaskListSuccess(dataList)
                            } else {
                                view?.getDetectiveTaskListFail(context.getString(R.string.service_error))
                            }
                        }
                    } catch (e: Exception) {
                        // This catch covers Gson errors, org.json errors and a mismatched list
                        // type alike.
                        view?.getDetectiveTaskListFail(context.getString(R.string.data_error))
                        e.printStackTrace()
                    }
                }

                // Forwards only errorMessage, which may be null.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getDetectiveTaskListFail(errorMessage)
                }

                // The numeric errorCode is dropped, and the view gets only the message.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getDetectiveTaskListFail(msg)
                }
            })
    }

    /**
     * 删除探查任务
     */
    fun deleteTaskById(httpCycleContext: HttpCycleContext, id: Int) {
        // Deletion follows the same pattern as task creation: the id goes to the parameter
        // builder, and any non-error reply counts as success.
        DetectiveManageApi.getInstance().deleteDetectiveTask(DetectiveManageParamsSet.deleteDetectiveTaskParam(httpCycleContext, id), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response= GsonUtils.fromJson<ShopDetectiveResponse<*>>(t, object : TypeToken<ShopDetectiveResponse<*>>(){}.getType())
                    // A null parse result is treated as a successful delete.
                    if(response!=null && response.isError){
                        view?.deleteDetectiveTaskFail(response.message)
                    }else{
                        view?.deleteDetectiveTaskSuccess()
                    }
                }catch(e:Exception) {
                   // A body that cannot be parsed reports data_error even if the server may have
                   // deleted the task.
                   view?.deleteDetectiveTaskFail(context.getString(R.string.data_error))
                   e.printStackTrace()
               }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server-side errors forward only errorMessage.
                view?.deleteDetectiveTaskFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failures forward only msg; the errorCode is dropped.
                view?.deleteDetectiveTaskFail(msg)
            }
        })
    }
}
