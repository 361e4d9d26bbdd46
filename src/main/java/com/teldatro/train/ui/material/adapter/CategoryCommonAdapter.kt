/*
 * Shows a flat list of category names with exactly one position highlighted. currentIndex is the
 * single selection, which every holder reads on bind to choose yellow or grey text. A tap calls
 * setCurrentIndex, which rebinds all rows and then reports the position and its bean to the
 * optional callback.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CategoryCommonAdapter(activity: Activity, callback: OnIndexSwitchClick?) :
    BaseRecyclerViewAdapter<CategoryBean>(activity) {
    private var callback: OnIndexSwitchClick? = callback
    /**
     * Starts at 0, so the first row is highlighted before any tap or external call.
     */
    private var currentIndex = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }

    fun setCurrentIndex(currentIndex: Int) {
        // With an empty list the index is left unchanged and the callback never fires; otherwise
        // currentIndex must lie within mList, because the callback reads mList[currentIndex].
        if (ListUtils.isEmpty(mList)) return
        this.currentIndex = currentIndex
        // A full rebind is needed so the previously highlighted row repaints grey as well as the
        // new one turning yellow.
        notifyDataSetChanged()
        if (callback != null) callback!!.switchClick(currentIndex, mList[currentIndex])
    }

    interface OnIndexSwitchClick {
        fun switchClick(position: Int, category: CategoryBean)
    }

    inner class ViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun updateDetail(position: Int) {
            val categoryBean = getItem(position)
            binding.tvCategoryName.setText(categoryBean.materialTypeName)
            if (position == currentIndex) {
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                binding.tvCategoryName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_7F7F7F
                    )

                )
            }

            // The listener captures the position from this bind and is replaced on every rebind,
            // so after a full refresh it matches the row again.
            itemView.setOnClickListener { v: View? -> setCurrentIndex(position) }
        }
    }
}
