/*
 * Loads one page of the not-main-device history, filtered by authorizeStatus, and passes it to an
 * INotMainDeviceView. On success, JsonUtil converts the data field into a NotMainDeviceModel. An
 * isError body, a non-success code or a transport failure each go to getDataError.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.activity.iview.INotMainDeviceView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.notmaindevice.NotMainDeviceApi
import com.teldatro.api.notmaindevice.NotMainDeviceParamSet
import com.teldatro.model.notmaindevice.NotMainDeviceModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.JsonUtil

import org.json.JSONObject

class INotMainDevicePresenter : BaseMvpPresenter<INotMainDeviceView>() {
    override fun initialize() {

    }

    /**
     * pageNum and pageSize go unchanged into NotMainDeviceParamSet.notMainDeviceHistory; this
     * presenter keeps no paging state.
     */
    fun getData(context: HttpCycleContext, authorizeStatus: String, pageNum: Int, pageSize: Int) {
        NotMainDeviceApi.getInstance().getNotMainDeviceHistory(NotMainDeviceParamSet.notMainDeviceHistory(context, authorizeStatus, pageNum, pageSize), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = JSONObject(data).optBoolean("isError")
                if (!isError) {
                    val json = JSONObject(data).optString("data")
                    // The as cast needs JsonUtil to return a non-null NotMainDeviceModel; any
                    // other result throws here.
                    val model = JsonUtil.jsonToBean(json, NotMainDeviceModel::class.java) as NotMainDeviceModel
                    view?.getDataSuccess(model)
                } else {
                    val message = JSONObject(data).optString("message")
                    view?.getDataError(message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // toString turns a null errorMessage into the text "null" before it reaches the
                // view.
                view?.getDataError(errorMessage.toString())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getDataError(msg.toString())
            }

        })
    }

}
