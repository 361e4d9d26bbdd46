/*
 * Notifies one item change per position for up to ten positions; above ten it does one full
 * data-set refresh.
 */
package com.teldatro.lib_store_choose.ui.fragment

internal fun StoreListFragment.notifyUpdatedPositions(positions: MutableList<Int>) {
    if (positions.size > 10) {
        adapter?.notifyDataSetChanged()
    } else {
        for (position in positions) {
            adapter?.notifyItemChanged(position)
        }
    }
}
