/*
 * Pages through undone messages of category TYPE_OPEN_OBJECT and marks single messages through a
 * separate request. getUndoOpenShopMessage turns a page number into a row offset and parses the
 * nested data with Gson. It reports through getUserMessageSuccess, which also receives an empty
 * list on every failure. updateMessage uses the builder-based client and notifies the view only
 * when the answer parses and has no error flag. Any other outcome is silent. Both requests carry
 * the given HttpCycleContext in their params.
 */
package com.teldatro.lib_new_product.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.lib_new_product.bean.UndoMessageModel
import com.teldatro.lib_new_product.view.OpenShopMessageView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OpenShopMessagePresenter :BaseMvpPresenter<OpenShopMessageView>(){
    override fun initialize() {
    }


    fun getUndoOpenShopMessage(httpCycleContext: HttpCycleContext?,index:Int,num:Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("category","TYPE_OPEN_OBJECT")
        // index is a page number, turned into a row offset: index 2 with num 20 sends 40.
        params.addBodyParameter("index",index*num)
        params.addBodyParameter("num",num)
        OkHttpRequest.get(DataManager.PendingMsg.GET_UNDONE_MSG,params,object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // There is no blank check here. A null or blank body makes JSONObject throw, and
                // the catch reports an empty list.
                try {
                    if(!JSONObject(data).optBoolean("isError")){
                        val tempData = JSONObject(data).optString("data")
                        val innerData = JSONObject(tempData).optString("data")
                        // The TypeToken keeps the generic element type, so Gson builds
                        // UndoMessageModel items rather than untyped maps.
                        val undoMessageModels =  GsonUtils.fromJson<List<UndoMessageModel>>(innerData, object: TypeToken<List<UndoMessageModel>>(){}.type)
                        view?.getUserMessageSuccess(undoMessageModels)
                    }else{
                        view?.getUserMessageSuccess(emptyList())
                    }
                }catch (e:Exception) {
                    view?.getUserMessageSuccess(emptyList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getUserMessageSuccess(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUserMessageSuccess(emptyList())
            }
        })
    }


    fun updateMessage(httpCycleContext: HttpCycleContext?,id :String?) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("msgId",id)
        OkHttpApiManager.Builder().setParams(params).setUrl("teldatro-organize/message/updateMessage")
            .setCallback(object : OnResponseCallback<String?>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // With the error flag set nothing is reported, and a parse failure only
                        // prints the stack trace, so the view hears only of success.
                        if(!JSONObject(data).optBoolean("isError")){
                            view?.updateMessageSuccess()
                        }
                    }catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
            }).build().start()
    }
}
