/*
 * Wraps a lambda taking a nullable value as a lifecycle Observer; equality and hash code come from
 * the wrapped function, so adapters around the same function instance are equal.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a [Observer].
 */
@PublishedApi
internal class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {

    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
