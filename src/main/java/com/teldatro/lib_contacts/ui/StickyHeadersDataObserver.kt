/*
 * Clears the decoration's cached sticky headers whenever the adapter reports a full data change,
 * so they are rebuilt.
 */
package com.teldatro.lib_contacts.ui

import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration

class StickyHeadersDataObserver(private val headersDecor: StickyRecyclerHeadersDecoration) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        headersDecor.invalidateHeaders()
    }
}
