/*
 * Wraps a lambda as a LiveData Observer. Equality and hashCode follow the wrapped function, so two
 * wrappers around the same function instance compare equal.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("DEPRECATION")
class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The other object must implement both interfaces. Anything else is unequal, even when it
        // wraps the same lambda.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
