/*
 * Wraps a Kotlin function as a LiveData Observer that passes each emitted value, possibly null,
 * straight to it, and exposes that function as the delegate used for equality.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer for LearnOverView functionality
 */
class LearnOverViewObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash follows the delegate, so it stays consistent with equals.
        return functionDelegate.hashCode()
    }
}
