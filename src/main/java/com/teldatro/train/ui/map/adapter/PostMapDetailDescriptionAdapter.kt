/*
 * Binds read-only description rows for certifications, each showing a rank, the certification name
 * and its description text. The adapter takes no callback and sets no click handling on its rows.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.MapDetailCerDes
import com.teldatro.train.databinding.ItemTaskDetailDescriptionInfoBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PostMapDetailDescriptionAdapter(context: Activity) : BaseRecyclerViewAdapter<MapDetailCerDes>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewhoder = ItemTaskDetailDescriptionInfoBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(viewhoder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as ViewHolder
        viewHolder.updateDetail(position)
    }

    /**
     * 认证描述item
     */
    inner class ViewHolder(val binding: ItemTaskDetailDescriptionInfoBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun updateDetail(position: Int) {
            val item = getItem(position)
            // The rank is the 1-based list position, so position 0 shows 1; unlike the map detail
            // list, it does not read any sort value from the item.
            binding.tvTopRank.text = (position + 1).toString()
            binding.tvCerName.text = item.certificationName
            binding.tvDesInfo.text = item.description
        }

    }


}
