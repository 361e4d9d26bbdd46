/*
 * Shows a vertical list of categories as tabs and tracks one selected row in currentPos. A tap on
 * a row, or a direct call to setCurrentPosition, stores the index, passes the CategoryBean to the
 * callback and rebinds every row. Each bind then styles its row by where it sits relative to the
 * selection. The selected row gets the highlight, and the rows just above and below it get their
 * own edge backgrounds.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.CategoryBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMainCategoryBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class VerticalScrollTabAdapter(activity: Activity, var callback: CategoryCallback?, var nameAllShowMode: Boolean) :
    BaseRecyclerViewAdapter<CategoryBean>(activity) {

    //当前选中的位置，-1 表示未选中
    private var currentPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseTaskViewHolder(ItemMainCategoryBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }

    /**
     * Stores the index before the callback runs and rebinds the list afterwards, so the callback
     * can read the new position. position must be a valid index into mList. isMock is only passed
     * through to chooseCategory.
     */
    fun setCurrentPosition(position: Int, isMock: Boolean = false) {
        currentPos = position
        callback?.chooseCategory(mList[position], position, isMock)
        notifyDataSetChanged()
    }

    private inner class CourseTaskViewHolder(private val binding: ItemMainCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Styles one row from currentPos. It also installs a click listener that selects this
         * row's bound position.
         */
        fun update(position: Int) {
            val course = getItem(position)
            binding.tvCategoryName.text = course.materialTypeName
            if (nameAllShowMode) {
                binding.tvCategoryName.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvCategoryName.maxLines = 2
            }
            // The minimum stays at two lines in both modes, so short names keep the same row
            // height as wrapped ones.
            binding.tvCategoryName.minLines = 2
            if (position == currentPos) {
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                binding.viewCategoryIndicate.visibility = View.VISIBLE
                itemView.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_category_selected)
            } else {
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF676869))
                binding.viewCategoryIndicate.visibility = View.INVISIBLE
                itemView.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_category_other)
                // Gives the row just above the selection its own background. For example, with
                // currentPos = 3, row 2 gets bg_new_category_last, and nothing changes when row 0
                // is selected.
                if (currentPos > 0 && (currentPos - 1 == position)) {
                    itemView.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_category_last)
                }
                // Gives the row just below the selection its own background, unless the selection
                // is the last row. For example, with 5 rows and currentPos = 3, row 4 gets
                // bg_new_category_next, but with currentPos = 4 no row does.
                if (currentPos >= 0 && currentPos < itemCount - 1 && (currentPos + 1 == position)) {
                    itemView.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_new_category_next)
                }
            }

            //设置点击事件
            itemView.setOnClickListener { setCurrentPosition(position) }
        }
    }

    interface CategoryCallback {
        fun chooseCategory(category: CategoryBean, position: Int, isMock: Boolean)
    }
}
