/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash come from that lambda, so
 * two wrappers around the same function compare equal.
 */
package com.dallalix.lib_video.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class VideoPlayObserver<T>(private val function: (T) -> Unit) : Observer<T> ,
    FunctionAdapter{

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality holds with any Observer that is also a FunctionAdapter and has an equal
        // delegate, not only with this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
