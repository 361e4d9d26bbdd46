/*
 * LinearLayoutManager that never scrolls vertically; the constructor casts context to
 * FragmentActivity, so null or another type fails.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 不可滚动的 LinearLayoutManager
 */
class CruiseDetailNewConfigNoScrollLayoutManager(context: Context?) : LinearLayoutManager(context as FragmentActivity) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
