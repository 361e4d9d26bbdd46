/*
 * Downloads each image on the calling thread by building a GET request and running it as a
 * blocking OkHttp call, then reporting the outcome to Fresco's callback. While the request runs,
 * its call is kept in a map keyed by fetch id, so that a cancellation callback on the producer
 * context can find and cancel it. The entry is removed when the call finishes, whether it
 * succeeded or failed. All instances share one OkHttpClient.
 */
package com.teldatro.glide

import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.FetchState
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.ProducerContextCallbacks
import com.teldatro.oss.OssConstant
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fresco network fetcher that downloads images synchronously with OkHttp,
 * sending the OSS Referer header with each request.
 */
class OkHttpNetworkFetcher(): BaseNetworkFetcher<FetchState>() {
    /**
     * Concurrent because the cancellation callback and the blocked fetch may touch the map from
     * different threads.
     */
    private var mCallMap: MutableMap<String, Call> = ConcurrentHashMap()
    override fun createFetchState(
        consumer: Consumer<EncodedImage>,
        producerContext: ProducerContext
    ): FetchState {
        return FetchState(consumer, producerContext)
    }

    override fun fetch(fetchState: FetchState, callback: NetworkFetcher.Callback) {
        val request = buildRequest(fetchState)
        val call = mOkClient.newCall(request)
        // Stored before execute so that a cancellation arriving mid-download can reach this call.
        mCallMap[fetchState.id] = call
        val fetchId = fetchState.id
        fetchState.context.addCallbacks(object : BaseProducerContextCallbacks() {
            override fun onCancellationRequested() {
                // Removing here leaves the later removeCall in fetch with nothing to remove.
                cancelAndRemove(fetchId)
                callback.onCancellation()
            }
        })
        try {
            // Blocks until headers arrive, and use closes the response once the callbacks return.
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful) {
                    callback.onFailure(IOException("Unexpected HTTP code ${response.code}"))
                } else if (body != null) {
                    // contentLength is -1 when the server gives no length, and that value is
                    // passed on unchanged.
                    callback.onResponse(body.byteStream(), body.contentLength().toInt())
                }
            }
        } catch (e: IOException) {
            // Network errors land here, including those raised by a call that was cancelled.
            callback.onFailure(e)
        }
        removeCall(fetchId)
    }

    private fun removeCall(id: String) {
        mCallMap.remove(id)
    }

    private fun cancelAndRemove(id: String) {
        val call = mCallMap.remove(id)
        call?.cancel()
    }

    private fun buildRequest(fetchState: FetchState): Request {
        return Request.Builder().addHeader("Referer", OssConstant.refererValue)
            .get()
            .url(fetchState.uri.toString()).build()
    }

    companion object {
        private var mOkClient = OkHttpClient.Builder().build()
    }
}
