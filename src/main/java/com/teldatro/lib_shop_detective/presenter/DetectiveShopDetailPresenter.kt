/*
 * Loads the detect log for one shop and detect id and hands it to a ShopDetectView. getDetectLog
 * sends the parameters through DetectiveManageApi.getShopDetectLog, and the callback reports
 * either getDetectLogSuccess or getDetectLogFail. A success body is first checked for an error
 * flag, and then its single-level data object is deserialized into a ShopDetectLogBean.
 */
package com.teldatro.lib_shop_detective.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.detective.DetectiveManageApi
import com.teldatro.api.detective.DetectiveManageParamsSet
import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.view.ShopDetectView
import com.teldatro.model.detective.ShopDetectLogBean
import com.teldatro.model.detective.ShopDetectiveResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class DetectiveShopDetailPresenter : BaseMvpPresenter<ShopDetectView>() {

    fun getDetectLog(httpCycleContext: HttpCycleContext, shopId: String, detectId: String) {
        DetectiveManageApi.instance.getShopDetectLog(
                DetectiveManageParamsSet.detectiveLogParam(httpCycleContext, shopId, detectId)
                , object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<ShopDetectiveResponse<*>>(t
                            , object : TypeToken<ShopDetectiveResponse<*>>() {

                    }.type)
                    // A null envelope is not treated as an error, so parsing continues on the raw
                    // body.
                    if (null != response && response.isError) {
                        if (null != view)
                            view.getDetectLogFail(response.message)
                    } else {
                        // A missing data key yields an empty string and reports flow_none. For
                        // {"data":{...}}, the object text is deserialized directly into the bean,
                        // one level deep, unlike the nested list in getPushList.
                        if (!TextUtils.isEmpty(org.json.JSONObject(t).optString("data"))) {
                            val data = GsonUtils.fromJson<ShopDetectLogBean>(org.json.JSONObject(t).optString("data"), object : TypeToken<ShopDetectLogBean>() {}.type)
                            if (null != view)
                                view.getDetectLogSuccess(data)
                        } else {
                            if (null != view)
                                view.getDetectLogFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON or a Gson failure is shown only as data_error, and the
                    // exception is printed.
                    if (null != view)
                        view.getDetectLogFail(context.getString(R.string.data_error))
                    e.printStackTrace()
                }
            }

            // The server answered with a failure code; only its message is forwarded.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (null != view)
                    view.getDetectLogFail(errorMessage)
            }

            // Network-level failure: errorCode is not passed to the view, only msg.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (null != view)
                    view.getDetectLogFail(msg)
            }
        })
    }

    override fun initialize() {

    }
}
