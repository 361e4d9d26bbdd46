/*
 * Asks the server to remind others to finish the given task projects, then reports the outcome to
 * TaskDetailView as a numeric code plus a string. Code 0 is sent when isError is false. Code 1 is
 * sent, with the text of the nested data field, when isError is true and result is
 * FREQUENTLY_REMIND. Code 2 covers any other outcome, a parse exception or a transport failure.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.view.TaskDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class TaskDetailPresenter:BaseMvpPresenter<TaskDetailView>() {
    override fun initialize() {
    }

    fun remindTask(taskProjectIds:String){
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskProjectIds",taskProjectIds)

        OkHttpRequest.post("/open-shop/app/remindFinishTask",params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)){
                    try {
                        // The value named isSuccess holds the isError flag, so the false branch
                        // below is the one that sends code 0.
                        val isSuccess=JSONObject(data).optBoolean("isError")
                        val result=JSONObject(data).optString("result")

                        if (!isSuccess){
                            getView()?.remindResult(0,"")
                        }else{
                            if (result=="FREQUENTLY_REMIND"){
                                // A missing outer data makes JSONObject("") throw, so the catch
                                // sends code 2; a missing inner data instead yields code 1 with an
                                // empty string.
                                val time=JSONObject(JSONObject(data).optString("data")).optString("data")
                                getView()?.remindResult(1,time)
                            }else{
                                getView()?.remindResult(2,"")
                            }
                         }
                    }catch (e:Exception){
                        getView()?.remindResult(2,"")
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.remindResult(2,"")

            }
        })
    }
}
