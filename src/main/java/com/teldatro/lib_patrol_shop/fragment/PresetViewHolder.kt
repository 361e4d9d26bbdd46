/*
 * Holds an ItemGridPresetPaddingBinding for a RecyclerView row so an adapter reaches the row's
 * views through binding.
 */
package com.teldatro.lib_patrol_shop.fragment

import androidx.recyclerview.widget.RecyclerView

import com.oblaria.lib_video.databinding.ItemGridPresetPaddingBinding

class PresetViewHolder(binding: ItemGridPresetPaddingBinding) : RecyclerView.ViewHolder(binding.root) {
    var binding: ItemGridPresetPaddingBinding = binding
}
