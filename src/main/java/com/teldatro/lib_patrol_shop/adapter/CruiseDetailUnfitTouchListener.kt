/*
 * Routes single-finger touches on an item's unfit button to the adapter's touchEventManager with
 * TouchViewType.UNFIT, after storing this row's position, data and binding on the adapter.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.MotionEvent
import android.view.View
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj

class CruiseDetailUnfitTouchListener(
    private val adapter: CruiseErrorAdapter,
    private val position: Int,
    private val data: CruiseShopDBviewListObj,
    private val binding: ItemCruiseShopSimpleBinding
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event ?: return false
        // Multi-finger touches are consumed with true and leave adapter state unchanged; a null
        // event or a missing manager yields false.
        return if (event?.pointerCount == 1) {
            adapter.currentPosition = position
            adapter.currentData = data
            adapter.cacheBinding = binding
            adapter.touchEventManager?.handleTouchEvent(event, CruiseErrorAdapter.TouchViewType.UNFIT) ?: false
        } else {
            true
        }
    }
}
