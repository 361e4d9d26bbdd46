package com.oblaria.okhttplib.okhttp

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.utils.LoginUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * One request whose answer is the app's envelope (`isError`, `code`, `message`, `data`): a GET of
 * url, or a POST of params' body when params are given, signed with the user's token like the
 * app's other requests. `data` is parsed into clazz; the listener hears the result on the main
 * thread.
 */
object OkDataRequest {

    private val nextId = AtomicInteger()
    private val main = Handler(Looper.getMainLooper())

    /** Sends the request and returns its id (the one the listener is told). */
    @JvmStatic
    fun <T> dataRequest(
        clazz: Class<T>,
        client: OkHttpClient?,
        listener: DataRequestListener<T>?,
        url: String,
        params: OkHttpRequestParams?
    ): Int {
        val requestId = nextId.incrementAndGet()
        val builder = Request.Builder()
            .url(url)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
        val body = params?.getRequestBody()
        if (body != null) builder.post(body) else builder.get()
        val http = client ?: OkHttpManager.getInstance().okHttpClient
        http.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener?.onFailure(e.message, e, requestId, -1) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() }
                val code = response.code
                try {
                    if (!response.isSuccessful || text.isNullOrEmpty()) {
                        main.post { listener?.onFailure(response.message, null, requestId, code) }
                        return
                    }
                    val json = JSONObject(text)
                    if (json.optBoolean("isError")) {
                        val message = json.optString("message")
                        val errorCode = json.optString("code").toIntOrNull() ?: code
                        main.post { listener?.onFailure(message, null, requestId, errorCode) }
                        return
                    }
                    val data = json.opt("data")
                    val parsed: T? = if (data == null || data == JSONObject.NULL) null
                    else Gson().fromJson(data.toString(), clazz)
                    main.post { listener?.onSuccess(parsed, requestId) }
                } catch (e: Exception) {
                    main.post { listener?.onFailure(e.message, e, requestId, code) }
                }
            }
        })
        return requestId
    }
}
