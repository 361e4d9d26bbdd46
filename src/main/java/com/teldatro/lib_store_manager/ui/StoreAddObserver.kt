/*
 * Wraps a lambda as a LiveData Observer that passes each value to it. equals and hashCode come
 * from the wrapped function, so it matches any Observer that is also a FunctionAdapter with the
 * same delegate.
 */
package com.teldatro.lib_store_manager.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class StoreAddObserver (private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    // Two observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
