package com.teldatro.lib_patrol_shop.configs

import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemSimpleTextIconvBinding

/**
 * 操作ViewHolder
 */
class ActionViewHolder(var binding: ItemSimpleTextIconvBinding) : RecyclerView.ViewHolder(binding.root)
