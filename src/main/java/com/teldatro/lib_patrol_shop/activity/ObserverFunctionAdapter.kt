/*
 * Wraps a function as a LiveData Observer. equals and hashCode follow the wrapped function, so two
 * adapters around the same function are equal and hash alike. Observers that are not
 * FunctionAdapters never match.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData Observer适配器，相等性按所包装的函数判断
 */
internal class ObserverFunctionAdapter<T>(
    private val onEventObserver: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T?) {
        onEventObserver(t)
    }

    override val functionDelegate: Function<*>
        get() = onEventObserver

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
