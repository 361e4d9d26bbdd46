/*
 * Holds an ItemPhotoGridBinding so a RecyclerView adapter can reach a photo grid item's views.
 */
package com.teldatro.lib_patrol_shop.dialog

import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding

class ViewHolder(var binding: ItemPhotoGridBinding) : RecyclerView.ViewHolder(binding.root)
