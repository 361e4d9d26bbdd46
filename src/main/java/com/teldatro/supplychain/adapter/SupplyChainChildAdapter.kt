/*
 * Shows child categories as items with a name and a logo image, and reports the tapped item's
 * index through Callback. What the tap does is left to whoever creates the adapter;
 * SupplyChainAdapter passes one that opens the category screen.
 */
package com.teldatro.supplychain.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.loadImage
import com.teldatro.supplychain.databinding.ItemSupplyChainCategoryBinding
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SupplyChainChildAdapter constructor(var activity: Activity, var callback: Callback?) :
    BaseRecyclerViewAdapter<SupplyChainModel>(activity) {
    interface Callback {
        fun onSelectIndustry(childPos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSupplyChainCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SupplyChainChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SupplyChainChildViewHolder -> {
                holder.update(position)
            }
        }
    }

    private inner class SupplyChainChildViewHolder constructor(val binding: ItemSupplyChainCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val supplyChainItemModel = getItem(position)
            binding.tvSupplyChainCategoryName.text = supplyChainItemModel.name
            // The logo string from the model is handed unchanged to the loadImage extension on the
            // image view.
            binding.ivSupplyChainCategoryAvatar.loadImage(supplyChainItemModel.logo)
            itemView.setOnClickListener {
                // Only the index within this child list is reported. Because callback is nullable,
                // a tap does nothing when it is null.
                callback?.onSelectIndustry(position)
            }
        }
    }

}
