/*
 * Adapts a Kotlin function to a LiveData Observer whose equality and hash follow the wrapped
 * function.
 */
package com.dallalix.lib_video.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.Function

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality needs both Observer and FunctionAdapter, so a plain Observer is never equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
