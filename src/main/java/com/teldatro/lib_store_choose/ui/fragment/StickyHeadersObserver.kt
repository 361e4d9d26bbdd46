/*
 * Calls invalidateHeaders only on a full data-set change. Single-item notifications, such as
 * notifyItemChanged, do not reach onChanged.
 */
package com.teldatro.lib_store_choose.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration

class StickyHeadersObserver(private val headersDecor: StickyRecyclerHeadersDecoration) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        headersDecor.invalidateHeaders()
    }
}
