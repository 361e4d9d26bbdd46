/*
 * Receives a raw OkHttp response for a cruise shop detail request, parses the JSON envelope, and
 * hands the view either a CruiseShopObj or an error message. For a successful envelope the data
 * field is deserialized with Gson. Its configSnap string is then parsed separately into a
 * ConfigSnap and stored in config, so the view receives both. A network failure and any exception
 * during parsing both end in postDetailListError with the fixed text "api request failure!".
 */
package com.teldatro.lib_patrol_shop.presenter

import com.google.gson.Gson
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 通过 OkHttp 获取巡店详情列表的请求回调
 */
internal class CruiseShopPresenterPostDetailListByOkCallback(
        private val taskId: String,
        private val presenter: CruiseShopPresenter
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        try {
            // taskId serves only to identify the request in this log line.
            KLog.i("CruiseShopPresenter", "postDetailListError url :$taskId")
            if (presenter.view != null) {
                presenter.view?.postDetailListError("api request failure!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again later in this method.
            val result = response.body?.string()
            KLog.i("CruiseShopPresenter", "get detail success onResponse:$result")
            var cruiseShopObj: CruiseShopObj? = null
            var errorMsg: String? = null

            val json = JSONObject(result)
            if (json.optBoolean("isError")) {
                errorMsg = json.optString("message")
            } else {
                val data = json.optString("data")
                cruiseShopObj = Gson().fromJson<CruiseShopObj>(data, CruiseShopObj::class.java)
                // configSnap is held as a JSON string inside the deserialized object, so it needs
                // this second parse before config can be set.
                val configSnap = GsonUtils.fromJson<ConfigSnap>(cruiseShopObj.configSnap, ConfigSnap::class.java)
                cruiseShopObj.config = configSnap
            }

            if (cruiseShopObj != null) {
                if (presenter.view != null) {
                    presenter.view?.postDetailListSuccess(cruiseShopObj)
                }
            } else {
                if (presenter.view != null) {
                    presenter.view?.postDetailListError(errorMsg!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            presenter.view?.postDetailListError("api request failure!")
        }

    }
}
