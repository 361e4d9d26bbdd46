/*
 * Adapts a Kotlin lambda to a LiveData Observer: each changed value is passed straight to the
 * lambda, and the lambda is exposed as the function delegate that equality uses.
 */
package com.teldatro.libtask.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class CameraActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * The hash comes from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
