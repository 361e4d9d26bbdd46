package com.teldatro.lib_patrol_shop.activity

import android.content.Context
import com.alibaba.fastjson.JSON
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_patrol_shop.beans.DepCloseReasonsBean
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

/**
 * The commit screen's checks and lists that are no view's business: whether the user may check out
 * where they stand, and the company's shop-closing reasons.
 */
class CruiseCommitModel(private val context: Context) {

    /**
     * Leaving is allowed within the company's sign range of the shop (at least 100 m, as the
     * screen's own location check). Missing or unreadable coordinates count as out of range.
     */
    fun canCheckOut(shopLatitude: String, shopLongitude: String, latitude: String, longitude: String): Boolean {
        val shop = LatLng(shopLatitude.toDoubleOrNull() ?: return false, shopLongitude.toDoubleOrNull() ?: return false)
        val here = LatLng(latitude.toDoubleOrNull() ?: return false, longitude.toDoubleOrNull() ?: return false)
        val scope = CompanyConfigUtils.getSignScope(context).coerceAtLeast(100)
        return AMapUtils.calculateLineDistance(here, shop) <= scope
    }

    /**
     * The group's closing reasons (the shop settings' list: `id` and `name` of each), for the task.
     */
    fun getCloseReasons(taskId: String?, listener: BusinessDispatchListener<List<DepCloseReasonsBean>>) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        params.addBodyParameter("taskId", taskId)
        OkHttpRequest.get(DataManager.Store.GET_CLOSE_REASONS, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val json = JSONObject(data ?: "{}")
                if (json.optBoolean("isError")) {
                    listener.onFailure(-1, json.optString("message"))
                    return
                }
                val list = JSON.parseArray(json.optString("data", "[]"))?.map {
                    val item = JSONObject(it.toString())
                    DepCloseReasonsBean(item.optInt("id"), item.optString("name"))
                }
                listener.onSuccess(list)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                listener.onFailure(errorCode, msg ?: "")
            }
        })
    }
}
