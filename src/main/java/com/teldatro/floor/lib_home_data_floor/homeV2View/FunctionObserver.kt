/*
 * Wraps a plain function as a LiveData Observer, passing each new value straight to it.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import androidx.lifecycle.Observer

internal class FunctionObserver<T : Any?>(private val function: (param: T) -> Unit) :
    Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * instance count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            //按包装的函数判断是否相等
            is FunctionObserver<*> -> function == other.function
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
