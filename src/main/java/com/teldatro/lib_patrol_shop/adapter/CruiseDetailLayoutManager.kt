/*
 * Linear layout manager whose list never scrolls vertically, because canScrollVertically always
 * returns false.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager

class CruiseDetailLayoutManager(activity: Activity?) : LinearLayoutManager(activity) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
