/*
 * A swipe-menu state listener whose open-left and open-right callbacks both do nothing.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.widget.recyclerview.SwipeMenuLayout

class FirstGuideSwipeStateListener internal constructor() : SwipeMenuLayout.IStateChangeListener {
    override fun onMenuOpenLeft(layout: SwipeMenuLayout, position: Int) {
    }

    override fun onMenuOpenRight(layout: SwipeMenuLayout, position: Int) {
    }
}
