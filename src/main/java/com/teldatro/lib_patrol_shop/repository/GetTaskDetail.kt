/*
 * Fetches one task's detail with a direct OkHttp GET instead of the CruiseShopApi wrapper, and
 * bridges the asynchronous enqueue callback into a suspend Result<CruiseShopObj>. The URL is
 * RsGenerator's base URL plus the task id, and the auth header is built from the cached token. A
 * response is parsed in two steps: the reply's data field becomes CruiseShopObj, then its
 * configSnap text is parsed again into config. Cancelling the coroutine cancels the HTTP call.
 */
package com.teldatro.lib_patrol_shop.repository

import com.google.gson.Gson
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.retrofits.RsGenerator
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * 获取任务详情
 */
suspend fun CruiseShopRepository.getTaskDetail(taskId: String): Result<CruiseShopObj> =
    withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val url = "${RsGenerator.getInstance().baseUrl()}shopweb-check/live-check-task-model/getCheckTaskDetail?id=$taskId"
            KLog.i(TAG, "getTaskDetail url: $url")

            // The header value is the cached user token followed directly by the register info,
            // with no separator.
            val request = Request.Builder()
                .url(url)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .get()
                .build()

            val call = okHttpClient?.newCall(request)
            // Cancelling the coroutine cancels the call. OkHttp then reports onFailure, and that
            // resume is ignored because the continuation is already cancelled.
            continuation.invokeOnCancellation {
                call?.cancel()
            }

            call?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    KLog.e(TAG, "getTaskDetail failure: ${e.message}")
                    continuation.resume(Result.failure(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // An OkHttp response body can be read only once, so the same string is
                        // both logged and parsed.
                        val responseBody = response.body?.string()
                        KLog.i(TAG, "getTaskDetail success: $responseBody")

                        val jsonObject = JSONObject(responseBody)
                        if (!jsonObject.optBoolean("isError")) {
                            val data = jsonObject.optString("data")
                            val obj = Gson().fromJson(data, CruiseShopObj::class.java)
                            // configSnap holds JSON text that the first parse leaves as a string,
                            // so this second parse is needed to fill config.
                            obj.config = GsonUtils.fromJson(obj.configSnap, ConfigSnap::class.java)
                            continuation.resume(Result.success(obj))
                        } else {
                            val msg = jsonObject.optString("message")
                            continuation.resume(Result.failure(Exception(msg)))
                        }
                    } catch (e: Exception) {
                        KLog.e(TAG, "getTaskDetail parse error: ${e.message}")
                        continuation.resume(Result.failure(e))
                    }
                }
            })
        }
    }
