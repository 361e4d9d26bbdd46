package com.teldatro.lib_patrol_shop.repository

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * OnResponseCallback for saving check item points via sync record endpoint.
 * Handles the shopweb-check/live-check-task-model/syncRecord/v1 endpoint result.
 * @property params The save check item points params to build the result from.
 * @property continuation The coroutine continuation to resume.
 */
class CruiseShopRepositorySaveLiveCheckPointsCallback(
    context: Context,
    params: CruiseShopRepository.SaveCheckItemPointsParams,
    continuation: CancellableContinuation<Result<CruiseShopRepository.SaveCheckItemPointsResult>>,
    apiVersion: Int,
    autoHideDialog: Boolean
) : OnResponseCallback<LiveCheckResult>(context, apiVersion, "shopweb-check/live-check-task-model/syncRecord/v1", autoHideDialog) {

    /**
     * Only params and continuation are kept as fields; context, apiVersion and autoHideDialog go
     * only to the base constructor with the fixed endpoint path.
     */
    private val params = params
    private val continuation = continuation

    /**
     * Handle successful response from the sync record endpoint.
     * @param result The LiveCheckResult data.
     */
    override fun onSuccess(result: LiveCheckResult?) {
        // Each handler resumes the continuation once, because resuming a CancellableContinuation a
        // second time throws IllegalStateException.
        if (result != null) {
            continuation.resume(
                Result.success(
                    CruiseShopRepository.SaveCheckItemPointsResult(
                        inputParams = params,
                        liveCheckResult = result
                    )
                )
            )
        } else {
            continuation.resume(Result.failure(Exception("Result is null")))
        }
    }

    /**
     * Handle error response from the sync record endpoint.
     * @param resultCode The error result code.
     * @param errorMessage The error message.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        // Server errors and transport failures both end as Result.failure, and the codes are
        // dropped.
        continuation.resume(
            Result.failure(Exception(errorMessage ?: "Save failed"))
        )
    }

    /**
     * Handle failure response from the sync record endpoint.
     * @param code The failure code.
     * @param message The error message.
     */
    override fun onFailure(code: Int, message: String?) {
        // A fixed text stands in when the message is null, so the exception always has a message.
        continuation.resume(
            Result.failure(Exception(message ?: "Network error"))
        )
    }
}
