/*
 * Routes single-finger touches on an item's positive button to the adapter's touchEventManager
 * with TouchViewType.POSITIVE, after storing the row's position, data and binding on the adapter.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.MotionEvent
import android.view.View
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj

/**
 * 符合（POSITIVE）按钮的触摸监听
 */
class CruiseDetailPositiveTouchListener(
    private val adapter: CruiseErrorAdapter,
    private val position: Int,
    private val data: CruiseShopDBviewListObj,
    private val binding: ItemCruiseShopSimpleBinding
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event ?: return false
        // A touch with two or more fingers is consumed and leaves adapter state unchanged; a
        // missing manager returns false.
        return if (event?.pointerCount == 1) {
            adapter.currentPosition = position
            adapter.currentData = data
            adapter.cacheBinding = binding
            adapter.touchEventManager?.handleTouchEvent(event, CruiseErrorAdapter.TouchViewType.POSITIVE) ?: false
        } else {
            true
        }
    }
}
