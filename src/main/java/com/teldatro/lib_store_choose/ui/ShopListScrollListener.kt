/*
 * Keeps the side bar's letter in step with the list: on each scroll it passes the sortLetter of
 * the first visible item to the side bar.
 */
package com.teldatro.lib_store_choose.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShopListScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: com.teldatro.lib_store_choose.ui.StoreChooseActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        var position = layoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when no item is visible, so the position is
        // clamped to 0 before the adapter lookup.
        if (position <= -1) {
            position = 0x00
        }
        val group = activity.adapter!!.getItem(position)?.sortLetter
        activity.binding.shopSearchListSideBar.setChangeText(group)
    }
}
