/*
 * Turns a stored learn-time JSON payload into a live API save call and blocks until that call
 * reports back. It returns true only when the reply is a JSON object whose isError is false. Bad
 * JSON, thrown exceptions, failure callbacks and timeouts all become false, so a caller can keep
 * the event and try again later.
 */
package com.teldatro.train.offlinecache.sync

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import org.json.JSONObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DefaultOfflineSyncApi : OfflineSyncApi {
    override fun uploadLearnTime(payloadJson: String): Boolean {
        return runCatching {
            val json = JSONObject(payloadJson)
            // Missing keys become 0 through optInt, except turns, which defaults to 1, and the
            // leading null argument is passed through as is.
            val params = LiveParamSet.saveMaterialLearnTime(
                null,
                json.optInt("viewTime"),
                json.optInt("materialId"),
                json.optInt("trainingId"),
                json.optInt("attachId"),
                json.optInt("taskId"),
                json.optInt("lastTime"),
                json.optInt("learnType"),
                json.optInt("turns", 1),
            )
            requestSuccess {
                LiveApi.getInstance().saveTrainingMaterialTimeCount(params, it)
            }
        }.getOrDefault(false)
    }

    // Blocks the calling thread until the callback fires or 12 seconds pass.
    private fun requestSuccess(request: (OnResponseCallback<String>) -> Unit): Boolean {
        val latch = CountDownLatch(1)
        val success = AtomicBoolean(false)
        request(object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                success.set(parseIsSuccess(data))
                latch.countDown()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                success.set(false)
                latch.countDown()
            }
        })
        // If 12 seconds pass first, success is still false, so a late reply has no effect and the
        // upload counts as failed.
        latch.await(12, TimeUnit.SECONDS)
        return success.get()
    }

    private fun parseIsSuccess(data: String?): Boolean {
        if (data.isNullOrBlank()) {
            return false
        }
        return runCatching {
            // isError defaults to true, so a reply without that key counts as failure, and so does
            // a reply that does not parse; for example {"isError":false} gives true.
            !JSONObject(data).optBoolean("isError", true)
        }.getOrDefault(false)
    }
}
