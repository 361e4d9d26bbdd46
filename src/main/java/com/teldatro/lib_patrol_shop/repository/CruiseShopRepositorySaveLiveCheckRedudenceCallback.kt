package com.teldatro.lib_patrol_shop.repository

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * OnResponseCallback for saving check item redudence.
 * @property params The save check item redudence params to build the result from.
 * @property continuation The coroutine continuation to resume.
 */
class CruiseShopRepositorySaveLiveCheckRedudenceCallback(
    private val params: CruiseShopRepository.SaveCheckItemRedudenceParams,
    private val continuation: CancellableContinuation<Result<CruiseShopRepository.SaveCheckItemRedudenceResult>>
) : OnResponseCallback<LiveCheckResult>() {

    /**
     * Handle successful response from the redudence record endpoint.
     * @param result The LiveCheckResult data.
     */
    override fun onSuccess(result: LiveCheckResult?) {
        // A null body is reported as a failure, so a success Result always holds a non-null
        // liveCheck.
        if (result != null) {
            // Unlike the check item callbacks, position goes into the wrapper result, and
            // liveCheck is left unchanged.
            continuation.resume(
                Result.success(
                    CruiseShopRepository.SaveCheckItemRedudenceResult(
                        position = params.position,
                        liveCheckResult = result
                    )
                )
            )
        } else {
            continuation.resume(Result.failure(Exception("Result is null")))
        }
    }

    /**
     * Handle error response from the redudence record endpoint.
     * @param resultCode The error result code.
     * @param errorMessage The error message.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        // Server errors resume with a failure Result instead of throwing, and resultCode is
        // dropped.
        continuation.resume(
            Result.failure(Exception(errorMessage ?: "Save redudence failed"))
        )
    }

    /**
     * Handle failure response from the redudence record endpoint.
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
