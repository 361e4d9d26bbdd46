/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 监听器包装类
 *
 */

class CruiseObserverWrapper<T:Any?>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override val functionDelegate = function
    /**
     * Two wrappers around the same function are equal, and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
