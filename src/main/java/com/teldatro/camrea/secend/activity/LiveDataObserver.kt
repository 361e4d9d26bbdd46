/*
 * Adapts a Kotlin function into a LiveData Observer that forwards every value to it.
 */
package com.teldatro.camrea.secend.activity

import androidx.lifecycle.Observer

internal class LiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is LiveDataObserver<*> && function == other.function
    }

    /**
     * Hashes the function so that wrappers that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
