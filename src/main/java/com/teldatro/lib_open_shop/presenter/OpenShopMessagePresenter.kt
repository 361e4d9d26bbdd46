/*
 * Fetches pending open-shop messages a page at a time and marks a message as handled, reporting to
 * OpenShopMessageView. Each callback path of getUndoOpenShopMessage calls getUserMessageSuccess. A
 * server error, a network failure or unparseable data passes an empty list, so the view cannot
 * tell a failure from an empty page. updateMessage uses OkHttpApiManager's builder instead of
 * OkHttpRequest and calls the view only on success.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataManager
import com.teldatro.lib_open_shop.bean.UndoMessageModel
import com.teldatro.lib_open_shop.view.OpenShopMessageView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OpenShopMessagePresenter : BaseMvpPresenter<OpenShopMessageView>() {
    fun getUndoOpenShopMessage(httpCycleContext: HttpCycleContext?, index: Int, num: Int) {
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        okHttpRequestParams.addBodyParameter("category", "TYPE_OPEN_SHOP")
        // index is a page number; the server expects an item offset
        okHttpRequestParams.addBodyParameter("index", index * num)
        // For example, page 2 with num 10 sends index 20 and num 10.
        okHttpRequestParams.addBodyParameter("num", num)
        OkHttpRequest.get(DataManager.PendingMsg.GET_UNDONE_MSG, okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                try {
                    if (!JSONObject(string).optBoolean("isError")) {
                        val data = JSONObject(string).optString("data")
                        // The outer data field is parsed again and its inner data array is read
                        // with Gson. The TypeToken subclass keeps the List element type that
                        // erasure would otherwise drop.
                        val list = GsonUtils.fromJson<List<UndoMessageModel>>(JSONObject(data).optString("data"), object : TypeToken<List<UndoMessageModel>>() {

                        }.type)
                        view?.getUserMessageSuccess(list)
                    } else {
                        view?.getUserMessageSuccess(emptyList())
                    }
                } catch (e: Exception) {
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


    fun updateMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        val okHttpRequestParams = OkHttpRequestParams(httpCycleContext)
        // id is passed as given, including null, as msgId.
        okHttpRequestParams.addBodyParameter("msgId", id)

        OkHttpApiManager.Builder()
                .setParams(okHttpRequestParams)
                .setUrl("teldatro-organize/message/updateMessage")
                .setCallback(object : OnResponseCallback<String>() {

                    override fun onSuccess(string: String?) {
                        super.onSuccess(string)
                        try {
                            // An isError response or an unparseable body calls nothing on the
                            // view, and the parse exception is only printed.
                            if (!JSONObject(string).optBoolean("isError")) {
                                view?.updateMessageSuccess()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                .build()
                .start()
    }

    override fun initialize() {

    }
}
