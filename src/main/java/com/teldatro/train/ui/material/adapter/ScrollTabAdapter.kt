/*
 * A horizontal category tab strip over CategoryBean items, with one tab highlighted at index
 * currentPos. A tap selects a tab through setCurrentPosition, which stores the index, reports the
 * bean to CategoryCallback and redraws every row. setCurrentCategoryPosition moves the highlight
 * the same way without calling back, so the host can sync the strip from outside without looping
 * back into itself.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemScrollTabBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ScrollTabAdapter(activity: Activity, var callback: CategoryCallback?) : BaseRecyclerViewAdapter<CategoryBean>(activity) {

    /**
     * Index of the highlighted tab; -1 matches no row, so until a selection is made every tab
     * binds in the unselected style.
     */
    private var currentPos: Int = -1

    interface CategoryCallback {
        fun chooseCategory(bean: CategoryBean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemScrollTabBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return CourseTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }

    /**
     * Each bind sets both text size and colour in both branches, so a recycled row never keeps the
     * selected look from an earlier position.
     */
    private inner class CourseTaskViewHolder(private val binding: ItemScrollTabBinding) : RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val item = getItem(position)
            binding.tvCategoryName.text = item.materialTypeName
            if (position == currentPos) {
                binding.tvCategoryName.textSize = 16f
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            } else {
                binding.tvCategoryName.textSize = 14f
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7F7F7F))
            }
            // The listener captures the position passed to this bind, so a tap selects the row as
            // it was indexed when last bound.
            itemView.setOnClickListener {
                setCurrentPosition(position)
            }
        }
    }

    /**
     * Order matters here: currentPos is set before the callback runs, so a host that reads the
     * adapter state inside chooseCategory sees the new selection. notifyDataSetChanged then
     * rebinds all rows, which clears the old highlight and draws the new one in one pass.
     */
    fun setCurrentPosition(position: Int) {
        currentPos = position
        callback?.chooseCategory(mList[position], position)
        notifyDataSetChanged()
    }

    /**
     * Moves the highlight without invoking the callback, for selections that come from outside the
     * strip.
     */
    fun setCurrentCategoryPosition(position: Int) {
        currentPos = position
        notifyDataSetChanged()
    }
}
