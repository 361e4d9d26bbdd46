/*
 * Holds a RecyclerView row built from ItemPopupRandArrowBinding and keeps that binding so its
 * views stay reachable.
 */
package com.teldatro.lib_store_home.fragment

import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemPopupRandArrowBinding

internal class ViewHolder(binding: ItemPopupRandArrowBinding) : RecyclerView.ViewHolder(binding.root) {
    var binding: ItemPopupRandArrowBinding

    init {
        this.binding = binding
    }
}
