/*
 * Wraps a Kotlin (T) -> Unit function as a LiveData Observer, so that onChanged just invokes it.
 * Two wrappers compare equal and hash alike when they wrap the same function.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class CruiseShopNewFragmentSamObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: T) {
        function(value)
    }

    // 以包装的函数判断相等
    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match; anything else is
        // unequal, even when it holds the same function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
