package com.teldatro.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment transactions of the screens that stack several fragments in one container and switch
 * between them by showing one and hiding the others.
 */
object FragmentUtils {

    /**
     * Adds fragment to the container, tagged with its class name. A fragment already added is
     * left as it is.
     */
    @JvmStatic
    fun add(fm: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        if (fragment.isAdded) {
            return
        }
        fm.beginTransaction()
            .add(containerId, fragment, fragment.javaClass.name)
            .commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction()
            .show(fragment)
            .commitAllowingStateLoss()
    }

    @JvmStatic
    fun hide(fragment: Fragment) {
        fragment.parentFragmentManager.beginTransaction()
            .hide(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * True while the fragment is attached to a living activity, so its views and context may be
     * used.
     */
    @JvmStatic
    fun isFragmentAvailable(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving) {
            return false
        }
        val activity = fragment.activity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }
}
