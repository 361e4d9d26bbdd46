package com.teldatro.lib_patrol_shop.repository

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * OnResponseCallback for saving check item pictures.
 * @property params The save check item pics params to build the result from.
 * @property continuation The coroutine continuation to resume.
 */
class CruiseShopRepositorySaveLiveCheckV1PicsCallback(
    private val params: CruiseShopRepository.SaveCheckItemPicsParams,
    private val continuation: CancellableContinuation<Result<CruiseShopRepository.SaveCheckItemResult>>
) : OnResponseCallback<LiveCheckResult>() {

    /**
     * Handle successful response from the check pics record endpoint.
     * @param result The LiveCheckResult data.
     */
    override fun onSuccess(result: LiveCheckResult?) {
        // A null body is reported as a failure, so a success Result always holds a non-null
        // liveCheck.
        if (result != null) {
            // Position is set on the response itself before wrapping, and the picture params go
            // back as livePics.
            result.position = params.position
            continuation.resume(
                Result.success(
                    CruiseShopRepository.SaveCheckItemResult(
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
     * Handle error response from the check pics record endpoint.
     * @param resultCode The error result code.
     * @param errorMessage The error message.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        // Server errors resume with a failure Result instead of throwing, and resultCode is
        // dropped.
        continuation.resume(
            Result.failure(Exception(errorMessage ?: "Save failed"))
        )
    }

    /**
     * Handle failure response from the check pics record endpoint.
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
