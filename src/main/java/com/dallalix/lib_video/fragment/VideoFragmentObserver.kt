/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value to it. Equality and
 * hash come from the wrapped function, so two wrappers of the same function compare equal.
 */
package com.dallalix.lib_video.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者
 */
internal class VideoFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<Unit> = function

    /**
     * Equal only when the other object is both an Observer and a FunctionAdapter whose delegate
     * equals this one's. Any other type, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        val otherObserver = other as? Observer<*>
        val otherFunctionAdapter = other as? FunctionAdapter
        return when {
            otherObserver == null || otherFunctionAdapter == null -> false
            else -> getFunctionDelegate() == otherFunctionAdapter.getFunctionDelegate()
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
