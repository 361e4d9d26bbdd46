/*
 * Fetches one page of upload records for an id from the server and hands the parsed page to the
 * attached view. The reply's isError flag chooses between the success and failed callbacks, and a
 * call made with no view attached is dropped.
 */
package com.teldatro.lib_graffiti.Presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_graffiti.View.IReportRecordView
import com.teldatro.lib_graffiti.model.bean.DeviceDateBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class ReportRecordPresenter : BaseMvpPresenter<IReportRecordView>() {
    override fun initialize() {
    }

    fun getPage(id:Int,pageNum:Int,pageSize:Int){
        val params = OkHttpRequestParams()
        params.addBodyParameter("id",id)
        params.addBodyParameter("pageNum",pageNum)
        params.addBodyParameter("pageSize",pageSize)
        OkHttpRequest.get("/teldatro-tuya/deviceUpload/getPage",params,object :StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The page comes in the reply's data field. It is read as a string and parsed by
                // fastjson into DeviceDateBean, and when parsing yields null the view gets no
                // callback.
                if(!JSONObject(data!!).optBoolean("isError")){
                    val data = JSONObject(data!!).optString("data")
                    val deviceDateBean = JSON.parseObject(data, DeviceDateBean::class.java)

                    if (deviceDateBean != null) {
                        getView()?.getPageByIdSuccess(deviceDateBean)
                    }
                }else{
                    // An isError reply reaches the view with an empty message rather than the
                    // server's message.
                    getView()?.getPageByIdFailed("")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getPageByIdFailed(msg ?: "")

            }

        })
    }
}
