/*
 * Shows a list of strings as footer rows, writing each item straight into the row's file-count
 * text. It has no click handling and no state of its own beyond the base adapter's list.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.databinding.ItemMaterialFooterBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MaterialFooterAdapter(activity: Activity) : BaseRecyclerViewAdapter<String>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemMaterialFooterBinding.inflate(LayoutInflater.from(mActivity),parent, false)
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FooterViewHolder).onBindContent(position)
    }

    inner class FooterViewHolder(private val binding: ItemMaterialFooterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun onBindContent(position: Int) {
            binding.tvFileCount.text = getItem(position)
        }
    }
}
