/*
 * Passes the photo grid binding's root to RecyclerView.ViewHolder and keeps the binding for
 * adapters to reach its views.
 */
package com.teldatro.lib_patrol_shop.configs

import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemPhotoGridBinding

class ViewHolder(binding: ItemPhotoGridBinding) : RecyclerView.ViewHolder(binding.root) {
    var binding = binding
}
