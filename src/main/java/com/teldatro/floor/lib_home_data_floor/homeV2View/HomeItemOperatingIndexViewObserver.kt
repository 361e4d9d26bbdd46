/*
 * Turns a one-argument function into a lifecycle Observer whose equality and hash follow that
 * function, so two wrappers of one function match.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a lifecycle [Observer]; equality follows the wrapped function. */
internal class HomeItemOperatingIndexViewObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Null or any non-adapter object is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        // The function's result is discarded.
        function.invoke(value)
    }
}
