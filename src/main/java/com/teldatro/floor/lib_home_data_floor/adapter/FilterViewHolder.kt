package com.teldatro.floor.lib_home_data_floor.adapter

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_home_data_floor.databinding.HomeItemChooseContentBinding

/**
 * One filter chip of FilterAdapter: shows the item's current title.
 */
class FilterViewHolder(private val binding: HomeItemChooseContentBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FilterItem) {
        binding.tvChooseTitle.text = item.title
    }
}
