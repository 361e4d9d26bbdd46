/*
 * Shows a row of selectable tags built from SupplyChainModel items and highlights at most one
 * chosen position. A tap first reports the position through SubCategoryCallback. Then
 * setCurrentPosition stores it and redraws every item, so the old highlight clears and the new one
 * appears. Callers can also call setCurrentPosition directly to preselect a tag, but this only
 * takes effect once the list has items.
 */
package com.teldatro.supplychain.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.supplychain.R
import com.teldatro.supplychain.databinding.ItemSupplyChainTagSelectBinding
import com.teldatro.supplychain.model.SupplyChainModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 产品分类子标签
 */
class CategoryChildTagSelectAdapter(activity: Activity, var callback: SubCategoryCallback?):
    BaseRecyclerViewAdapter<SupplyChainModel>(activity) {

    /**
     * The value -1 matches no adapter position, so no tag is highlighted until setCurrentPosition
     * runs with a real index.
     */
    private var currentPos = -1

    interface SubCategoryCallback {
        fun chooseCategory(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSupplyChainTagSelectBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CateGorySelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CateGorySelectViewHolder -> {
                holder.update(position)
            }
        }
    }

    private inner class CateGorySelectViewHolder(private val binding: ItemSupplyChainTagSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val supplyChainModel = getItem(position)
            binding.tvTag.text = supplyChainModel.name
            // Both branches set the background and the text color because view holders are
            // recycled and would otherwise keep the styling of an item bound earlier.
            if (position == currentPos) {
                binding.llContainer.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.shape_tag_category)
                binding.tvTag.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                binding.llContainer.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.shape_tag_category_normal)
                binding.tvTag.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }
            // The listener keeps the position passed to this bind. That stays correct because
            // every change of currentPos rebinds all items through notifyDataSetChanged.
            itemView.setOnClickListener {
                callback?.chooseCategory(position)
                setCurrentPosition(position)
            }
        }

    }

    fun setCurrentPosition(pos: Int) {
        // On an empty list the call is ignored. A preselection made before data arrives is lost
        // and must be repeated after the list is set.
        if (!ListUtils.isEmpty(mList)) {
            currentPos = pos
            // A full refresh rebinds every tag, not just the two that change. For example, moving
            // the highlight from 1 to 3 redraws all items.
            notifyDataSetChanged()
        }
    }
}
