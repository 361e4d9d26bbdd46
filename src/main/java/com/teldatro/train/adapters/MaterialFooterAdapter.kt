/*
 * Lists strings as footer rows, each shown in the tvFileCount text of a view-bound item layout.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.databinding.ItemMaterialFooterBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class MaterialFooterAdapter : BaseRecyclerViewAdapter<String> {

    constructor(activity: Activity) : super(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMaterialFooterBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FooterViewHolder).onBindContent(position)
    }

    inner class FooterViewHolder(private val binding: ItemMaterialFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindContent(position: Int) {
            // The text is the string item at this position.
            binding.tvFileCount.text = getItem(position)
        }
    }
}
