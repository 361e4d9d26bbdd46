package com.teldatro.lib_patrol_shop.adapter

import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding

/**
 * 图片网格条目的ViewHolder
 */
class ViewHolder (var binding: ItemPhotoGridBinding) : RecyclerView.ViewHolder(binding.root){

}
