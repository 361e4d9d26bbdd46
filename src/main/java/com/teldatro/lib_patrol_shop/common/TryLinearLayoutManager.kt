package com.teldatro.lib_patrol_shop.common

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager whose layout pass survives the list changing under it: the
 * "Inconsistency detected" IndexOutOfBoundsException that RecyclerView throws when the adapter's
 * data changed without a notify is caught and logged instead of crashing the screen.
 */
class TryLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("TryLinearLayoutManager", "onLayoutChildren", e)
        }
    }
}
