/*
 * LayoutManager that reports vertical scrolling as always possible, whatever orientation it has.
 */
package com.teldatro.lib_patrol_shop.activity

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * CruiseRemoteChangeActivity-Kotlin
 * 自定义LinearLayoutManager,始终允许垂直滚动
 */
class CruiseRemoteChangeActivityLinearLayoutManager(
    activity: CruiseRemoteChangeActivity
) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean = true
}
