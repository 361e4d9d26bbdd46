package com.teldatro.lib_patrol_shop.presenter

import com.google.gson.reflect.TypeToken
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.lib_patrol_shop.iview.UnreadCruiseView
import com.teldatro.model.im.NotifyMsgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * Unread cloud-watch / audit messages of one category: pages of them, and marking one read.
 */
class UnReadCruisePresenter : BaseMvpPresenter<UnreadCruiseView>() {
    override fun initialize() {}

    /**
     * Sends one page of pending messages of the category. pageNumber is a page; the server takes
     * an item offset, so page 2 of 20 asks from 40. The {"data":{"data":[...]}} body is read into
     * NotifyMsgBean rows; an error or a failure hands the view an empty page.
     */
    fun getUndoneMessage(category: String?, pageNumber: Int, pageSize: Int) {
        val params = OkHttpRequestParams(view as? HttpCycleContext)
        params.addBodyParameter("category", category)
        params.addBodyParameter("index", pageNumber * pageSize)
        params.addBodyParameter("num", pageSize)
        OkHttpRequest.get(DataManager.PendingMsg.GET_UNDONE_MSG, params, object : StringHttpRequestCallback() {
            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                try {
                    val json = JSONObject(string ?: "")
                    if (!json.optBoolean("isError")) {
                        val data = json.optString("data")
                        val list = GsonUtils.fromJson<List<NotifyMsgBean>>(
                            JSONObject(data).optString("data"),
                            object : TypeToken<List<NotifyMsgBean>>() {}.type
                        )
                        view?.getUnreadListSuccess(list ?: emptyList())
                    } else {
                        view?.getUnreadListSuccess(emptyList())
                    }
                } catch (e: Exception) {
                    view?.getUnreadListSuccess(emptyList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getUnreadListSuccess(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getUnreadListSuccess(emptyList())
            }
        })
    }

    /**
     * Marks the message read; on success the view removes the row at position.
     */
    fun updateMsg(msgId: Int, position: Int) {
        CruiseShopApi.getInstance().updateMsg(
            CruiseShopParamsSet.updateMsg(view as? HttpCycleContext, msgId.toString()),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    view?.updateSuccess(position)
                }
            })
    }
}
