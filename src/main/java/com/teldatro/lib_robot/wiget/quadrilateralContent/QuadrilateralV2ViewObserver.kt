/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each value straight
 * through. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function act as one key in sets and maps.
 */
package com.teldatro.lib_robot.wiget.quadrilateralContent

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class QuadrilateralV2ViewObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // The other object has to be both an Observer and a FunctionAdapter, so a plain Observer
        // is never equal to this wrapper.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
