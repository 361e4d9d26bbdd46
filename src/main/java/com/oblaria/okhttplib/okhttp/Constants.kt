package com.oblaria.okhttplib.okhttp

/**
 * ErrorCode
 */
object Constants {
    // Abnormal Data structure
    const val ERROR_RESPONSE_NULL = 1001      // ResponseData abnormal
    /**
     * These codes share one sequence starting at 1001; keep new values distinct so each failure
     * stays identifiable.
     */
    const val ERROR_RESPONSE_DATA_PARSE_EXCEPTION = 1002      // ResponseDataParse abnormal
    const val ERROR_RESPONSE_UNKNOWN = 1003      // Response unknown exception
    const val ERROR_RESPONSE_TIMEOUT = 1004      // Response  Timeout exception
    const val ERROR_CANCEL_REQUEST = 1005      // Cancel  Request exception
}
