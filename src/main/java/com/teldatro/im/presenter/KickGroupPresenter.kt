/*
 * Sends a request that removes the given users from a group and reports success back to a
 * KickGroupView. The payload is a KickGroupBodyBean serialized with Gson and posted as JSON with
 * the cached user token in the Ovo-Authorization header. The call runs asynchronously through
 * OkHttp, and the view hears back only when the reply parses and does not flag an error.
 */
package com.teldatro.im.presenter

import android.util.Log
import com.google.gson.Gson
import com.teldatro.api.data.DataManager
import com.teldatro.im.iview.KickGroupView
import com.teldatro.model.im.KickGroupBodyBean
import com.teldatro.model.im.KickUser
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class KickGroupPresenter : BaseMvpPresenter<KickGroupView>() {
    override fun initialize() {

    }

    /**
     * Fires the request and returns at once; the result reaches the view later through the
     * callback. Network errors and error replies never reach the view.
     */
    fun kickGroupMember(imUserList: List<KickUser>, groupId: Int, portrait: String?) {
        val dataManager = DataManager.getInstance()
        // The host is chosen by whether DataManager's baseUrl contains "www", unlike
        // ProfileSettingPresenter, which uses isFormServer. A null DataManager or baseUrl selects
        // the second host, because the safe-call chain yields null and null == true is false.
        var baseUrl = if (dataManager?.baseUrl?.contains("www") == true) "http://203.0.113.10:18081/" else "http://203.0.113.20:18081/"
        val okHttpClient = OkHttpClient()
        val url = DataManager.toBackend(baseUrl + "customer-server/groups/user/remove")
        val kickGroupBodyBean = KickGroupBodyBean()
        kickGroupBodyBean.groupUsers = imUserList
        kickGroupBodyBean.groupId = groupId
        kickGroupBodyBean.source = 2
        kickGroupBodyBean.portrait = portrait
        val json = Gson().toJson(kickGroupBodyBean)
        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
        val request = Request.Builder()
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken())
                .addHeader("Content-Type", "application/json")
                .url(url)
                .post(requestBody)
                .build()
        // enqueue runs the callbacks on an OkHttp worker thread, not the main thread, so anything
        // the view does with getSuccess runs on that thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            // Only the stack trace is printed; the view gets no failure callback.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                val string = response.body!!.string()
                Log.d("yaoao", string)
                if (!StringUtils.isBlank(string)) {
                    try {
                        val jsonObject = JSONObject(string)
                        // optBoolean returns false when isError is absent or not a boolean, so a
                        // reply without that key counts as success.
                        val boolean = jsonObject.optBoolean("isError")
                        if (!boolean) {
                            // The view gets back the same list that was sent, not data from the
                            // reply, so the caller can drop exactly those users locally.
                            view?.getSuccess(imUserList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
