/*
 * Rebuilds the cached sticky headers whenever the observed adapter reports a full data change.
 * Range-level notifications are not overridden, so they do not invalidate the headers.
 */
package com.teldatro.lib_store_choose.ui

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration

class HeadersInvalidatingObserver(
    private val headersDecor: StickyRecyclerHeadersDecoration

) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        headersDecor.invalidateHeaders()
    }
}
