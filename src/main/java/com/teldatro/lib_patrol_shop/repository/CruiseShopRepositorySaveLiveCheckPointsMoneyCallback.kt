package com.teldatro.lib_patrol_shop.repository

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * OnResponseCallback for saving check item points money.
 * @property continuation The coroutine continuation to resume.
 */
class CruiseShopRepositorySaveLiveCheckPointsMoneyCallback(
    private val continuation: CancellableContinuation<Result<LiveCheckResult>>
) : OnResponseCallback<LiveCheckResult>() {

    /**
     * Handle successful response from the money record endpoint.
     * @param result The LiveCheckResult data.
     */
    override fun onSuccess(result: LiveCheckResult?) {
        // The response is returned as-is with no position stamped on it, and a null body becomes a
        // failure Result.
        if (result != null) {
            continuation.resume(Result.success(result))
        } else {
            continuation.resume(Result.failure(Exception("Result is null")))
        }
    }

    /**
     * Handle error response from the money record endpoint.
     * @param resultCode The error result code.
     * @param errorMessage The error message.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        // Failures resume with a Result rather than throwing, so the awaiting coroutine has to
        // check for failure; resultCode is dropped.
        continuation.resume(
            Result.failure(Exception(errorMessage ?: "Save money failed"))
        )
    }

    /**
     * Handle failure response from the money record endpoint.
     * @param code The failure code.
     * @param message The error message.
     */
    override fun onFailure(code: Int, message: String?) {
        // Only the message reaches the caller, or the fixed fallback when it is null.
        continuation.resume(
            Result.failure(Exception(message ?: "Network error"))
        )
    }
}
