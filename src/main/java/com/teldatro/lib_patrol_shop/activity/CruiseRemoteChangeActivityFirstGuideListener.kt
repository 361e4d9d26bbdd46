/*
 * Swipe-menu state listener whose two callbacks are empty, so opening a menu to the left or right
 * triggers nothing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.widget.recyclerview.SwipeMenuLayout

/**
 * CruiseRemoteChangeActivity-Kotlin
 * IStateChangeListener空实例对象
 */
internal class CruiseRemoteChangeActivityFirstGuideListener : SwipeMenuLayout.IStateChangeListener {
    override fun onMenuOpenRight(view: SwipeMenuLayout?, index: Int) {
        // no-op
    }

    override fun onMenuOpenLeft(view: SwipeMenuLayout?, index: Int) {
        // no-op
    }
}
