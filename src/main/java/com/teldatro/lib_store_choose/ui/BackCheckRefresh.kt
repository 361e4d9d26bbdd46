/*
 * Redraws the activity's list by telling its adapter, if one is set, that all data changed.
 */
package com.teldatro.lib_store_choose.ui

internal class BackCheckRefresh(private val activity: StoreListOfTagActivity) {

    suspend fun refresh() {
        activity.mAdapter?.notifyDataSetChanged()
    }
}
