/*
 * A vertical, non-reversed list layout whose vertical scrolling follows the fragment's
 * isRightRvEnable flag, read on each check.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Orientation 1 is LinearLayoutManager.VERTICAL.
 */
internal class DetailLayoutManager(fragment: CruiseErrorNewFragment, activity: FragmentActivity) : LinearLayoutManager(activity, 1, false) {
    private val fragment: CruiseErrorNewFragment;

    override fun canScrollVertically(): Boolean {
        return fragment.isRightRvEnable
    }

    init {
        this.fragment = fragment
    }
}
