package com.dallalix.lib_video.activity

import kotlinx.coroutines.CancellationException

/**
 * Runs one request [block] in the calling coroutine and keeps how it ended: its answer, or the
 * exception it threw (a cancellation is passed on).
 */
suspend fun <T> request(block: suspend () -> T): RequestResult<T> {
    return try {
        RequestResult(block(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RequestResult(null, e)
    }
}

/** How a [request] ended: the answer when [error] is null, else the exception it threw. */
class RequestResult<T>(private val data: T?, private val error: Throwable?) {

    /** Runs action with the answer when the request succeeded. */
    fun doOnSuccess(action: (T?) -> Unit): RequestResult<T> {
        if (error == null) action(data)
        return this
    }

    /** Runs action with the exception when the request failed. */
    fun doOnFailure(action: (Throwable) -> Unit): RequestResult<T> {
        error?.let(action)
        return this
    }
}
