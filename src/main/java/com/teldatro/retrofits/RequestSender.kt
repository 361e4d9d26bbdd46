package com.teldatro.retrofits

import com.teldatro.api.data.DataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the app's requests through the Retrofit service that RsGenerator builds (its client
 * points every address at the backend setting and handles token errors). Answers come back on the
 * main thread: the parsed body to RequestData.success, a failure to RequestData.failed.
 * Requests can be stopped by their url, or all at once.
 */
class RequestSender private constructor() {

    /**
     * One request: its url (relative to the base URL, or absolute), form/query params, headers,
     * and the listeners for the answer and for a failure.
     */
    class RequestData<T>(
        val url: String?,
        val params: Map<String, Any?>? = null,
        val header: Map<String, String?>? = null,
        val success: Response.Listener<T>? = null,
        val failed: Response.ErrorListener? = null
    ) {
        constructor(
            url: String?,
            params: Map<String, Any?>?,
            success: Response.Listener<T>?,
            failed: Response.ErrorListener?
        ) : this(url, params, null, success, failed)
    }

    private var service: RetrofitService = RsGenerator.create(RetrofitService::class.java)
    private val running = ConcurrentHashMap<String, MutableSet<Disposable>>()
    private var mDefaultServiceError: String? = null

    /**
     * Builds the service again from RsGenerator's current Retrofit (after the server address
     * changed).
     */
    fun newRetrofitInstance() {
        service = RsGenerator.getInstance().create(RetrofitService::class.java)
    }

    /**
     * The message a failure carries when the answer could not be read at all.
     */
    fun setmDefaultServiceError(defaultServiceError: String?) {
        mDefaultServiceError = defaultServiceError
    }

    /** POST as a form. */
    fun sendRequest(data: RequestData<in JSONObject>) {
        send(data) { service.postRequestHeaders(url(data), fields(data), headers(data)) }
    }

    /** POST with the given body (JSON); a long request gets the long timeout. */
    fun sendRequestRaw(isLong: Boolean, data: RequestData<in JSONObject>, body: RequestBody?) {
        send(data) {
            if (isLong) service.postLongRequest(url(data), body!!, headers(data))
            else service.postRequest(url(data), body!!, headers(data))
        }
    }

    /** POST a multipart (file) body. */
    fun upLoadRequestRaw(data: RequestData<in JSONObject>, body: RequestBody?) {
        send(data) { service.postRequestUpload(url(data), body!!, headers(data)) }
    }

    /** GET with the params as the query. */
    fun sendGetRequest(data: RequestData<in JSONObject>) {
        send(data) { service.getRequestHeaders(url(data), fields(data), headers(data)) }
    }

    /** PUT with the params as the query. */
    fun sendPutRequest(data: RequestData<in JSONObject>) {
        send(data) { service.putRequest(withQuery(url(data), fields(data)), headers(data)) }
    }

    /** PUT with the given body (JSON). */
    fun sendPutRequestRaw(isLong: Boolean, data: RequestData<in JSONObject>, body: RequestBody?) {
        send(data) { service.putRequestRaw(url(data), body!!, headers(data)) }
    }

    /** DELETE with the params as the query. */
    fun sendDeleteRequest(data: RequestData<in JSONObject>) {
        send(data) { service.deleteRequestHeaders(url(data), fields(data), headers(data)) }
    }

    /** DELETE with the given body (JSON); a long request gets the long timeout. */
    fun sendDeleteRequestRaw(isLong: Boolean, data: RequestData<in JSONObject>, body: RequestBody?) {
        send(data) {
            if (isLong) service.deleteLongRequestRaw(url(data), body!!, headers(data))
            else service.deleteRequestRaw(url(data), body!!, headers(data))
        }
    }

    /** POST as a form; the answer is a JSON array. */
    fun sendPostArrayRequest(data: RequestData<in JSONArray>) {
        send(data) { service.postRequestJsonArray(url(data), fields(data), headers(data)) }
    }

    /** Stops the requests sent to url (given as sent, or with the base URL in front). */
    fun stop(url: String?) {
        if (url.isNullOrEmpty()) return
        for (key in running.keys) {
            if (key == url || url == DataManager.getInstance()?.baseUrl + key || RsGenerator.getInstance().baseUrl().resolve(key)?.toString() == url) {
                running.remove(key)?.forEach { it.dispose() }
            }
        }
    }

    /** Stops every running request. */
    fun stop() {
        for (key in running.keys) {
            running.remove(key)?.forEach { it.dispose() }
        }
    }

    private fun <R> send(data: RequestData<in R>, call: () -> Observable<R>) {
        val key = url(data)
        val observable = try {
            call()
        } catch (e: Exception) {
            // A request that cannot be built (no body, bad url) fails like a sent one.
            data.failed?.onErrorResponse(e)
            return
        }
        var disposable: Disposable? = null
        disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                finished(key, disposable)
                data.success?.onResponse(result)
            }, { error ->
                finished(key, disposable)
                // A body that is not JSON arrives as a null value: report the default message.
                val reported = if (error is NullPointerException && mDefaultServiceError != null)
                    RuntimeException(mDefaultServiceError, error) else error
                data.failed?.onErrorResponse(reported)
            })
        if (!disposable.isDisposed) {
            running.getOrPut(key) { java.util.Collections.newSetFromMap(ConcurrentHashMap()) }.add(disposable)
        }
    }

    private fun finished(key: String, disposable: Disposable?) {
        if (disposable != null) {
            running[key]?.remove(disposable)
        }
    }

    private fun url(data: RequestData<*>): String = data.url ?: ""

    /** Params as strings; null values are left out. */
    private fun fields(data: RequestData<*>): Map<String, String> {
        val map = HashMap<String, String>()
        data.params?.forEach { (k, v) -> if (v != null) map[k] = v.toString() }
        return map
    }

    private fun headers(data: RequestData<*>): Map<String, String> {
        val map = HashMap<String, String>()
        data.header?.forEach { (k, v) -> if (v != null) map[k] = v }
        return map
    }

    private fun withQuery(url: String, params: Map<String, String>): String {
        if (params.isEmpty()) return url
        val query = params.entries.joinToString("&") {
            java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value, "UTF-8")
        }
        return url + (if (url.contains("?")) "&" else "?") + query
    }

    companion object {
        @Volatile
        private var instance: RequestSender? = null

        @JvmStatic
        fun getInstance(): RequestSender {
            return instance ?: synchronized(RequestSender::class.java) {
                instance ?: RequestSender().also { instance = it }
            }
        }
    }
}
