/*
 * Invalidates the cached sticky headers whenever the adapter reports a full data change, so they
 * are drawn again from the current data.
 */
package com.teldatro.lib_store_choose.ui

import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration

class StickyHeadersDataObserver(private val headersDecor: StickyRecyclerHeadersDecoration) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        headersDecor.invalidateHeaders()
    }
}
