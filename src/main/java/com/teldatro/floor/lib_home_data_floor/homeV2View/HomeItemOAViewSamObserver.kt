/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it, and compares and
 * hashes by that lambda.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 定义一个类来实现Observer接口
internal class HomeItemOAViewSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter wrapping the same function; unequal
        // otherwise.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
