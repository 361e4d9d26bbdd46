/*
 * Holds a shared compat-mode flag and one lifecycle observer that, on each ON_PAUSE event, calls
 * hideSoftInput on its owner when that owner is an Activity or a Fragment; any other owner is
 * ignored.
 */
package com.teldatro.utils.keyboard

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object SoftInput {
    var isSoftInputCompatMode = false

    /**
     * 监听[LifecycleOwner]的[Lifecycle.Event.ON_PAUSE]，隐藏输入法
     */
    internal val hideSoftInputObserver = LifecycleEventObserver { lifecycleOwner, event ->
        //隐藏输入法
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (lifecycleOwner is Activity) {
                lifecycleOwner.hideSoftInput()
            } else if (lifecycleOwner is Fragment) {
                lifecycleOwner.hideSoftInput()
            }
        }
    }
}
