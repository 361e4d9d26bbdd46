package com.teldatro.lib_patrol_shop.repository

import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * OnResponseCallback for saving check item with option.
 * @property params The save check item params to build the result from.
 * @property continuation The coroutine continuation to resume.
 */
class CruiseShopRepositorySaveLiveCheckItemV1Callback(
    private val params: CruiseShopRepository.SaveCheckItemParams,
    private val continuation: CancellableContinuation<Result<CruiseShopRepository.SaveCheckItemResult>>
) : OnResponseCallback<LiveCheckResult>() {

    /**
     * Handle successful response from the check record endpoint.
     * @param result The LiveCheckResult data.
     */
    override fun onSuccess(result: LiveCheckResult?) {
        // A null body on the success path still fails the call, so a success Result always holds a
        // non-null liveCheck.
        if (result != null) {
            // The request's position is written onto the response before it is returned, so
            // liveCheck carries it.
            result.position = params.position
            // Copy the selected option id onto the first inspection item
            if (params.optionId != null) {
                // A null inspList skips the copy, and optionId is converted to Int before it is
                // stored.
                result.inspList?.firstOrNull()?.optionId = params.optionId!!.toInt()
            }
            continuation.resume(
                Result.success(
                    CruiseShopRepository.SaveCheckItemResult(
                        inputItem = params,
                        liveCheckResult = result
                    )
                )
            )
        } else {
            continuation.resume(Result.failure(Exception("Result is null")))
        }
    }

    /**
     * Handle error response from the check record endpoint.
     * @param resultCode The error result code.
     * @param errorMessage The error message.
     */
    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        // Server errors resume with a failure Result instead of throwing, and resultCode is not
        // carried along.
        continuation.resume(
            Result.failure(Exception(errorMessage ?: "Save failed"))
        )
    }

    /**
     * Handle failure response from the check record endpoint.
     * @param code The failure code.
     * @param message The error message.
     */
    override fun onFailure(code: Int, message: String?) {
        continuation.resume(
            Result.failure(Exception(message ?: "Network error"))
        )
    }
}
