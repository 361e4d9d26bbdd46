/*
 * Adapts a plain Kotlin function into a LiveData Observer by forwarding each changed value.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
