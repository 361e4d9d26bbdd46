/*
 * Vertical list layout manager whose vertical scrolling is always reported as enabled.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.recyclerview.widget.LinearLayoutManager

class CruiseLayoutManager(activity :CruiseVideoChangeActivity) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return true
    }
}
