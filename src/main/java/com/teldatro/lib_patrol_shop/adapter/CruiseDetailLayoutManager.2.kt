package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager

class CruiseDetailLayoutManager(activity: Activity?) : LinearLayoutManager(activity) {
    /**
     * Vertical scrolling is always refused, so this list never scrolls vertically itself.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
