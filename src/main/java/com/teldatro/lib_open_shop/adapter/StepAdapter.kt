/*
 * Lists plain strings as selectable steps and keeps at most one of them marked as chosen. A row
 * tap calls setCurrentPosition, which stores the index in currentPos, tells the StepCallback which
 * string was picked and redraws every row. Binding then compares each row's position with
 * currentPos to pick either the selected or the default background and text colour.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.databinding.ItemSubCategoryBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StepAdapter(
    activity: Activity,
    var callback: StepCallback?
) : BaseRecyclerViewAdapter<String>(activity) {

    /**
     * -1 matches no row, so nothing is highlighted until setCurrentPosition runs.
     */
    private var currentPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseTaskViewHolder(
            ItemSubCategoryBinding.inflate(
                LayoutInflater.from(mActivity), parent, false
            ),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseTaskViewHolder) {
            holder.update(position)
        }
    }

    /**
     * position must be a valid index into mList; when ListUtils reports the list empty, the call
     * does nothing, neither storing the index nor calling back. Example: with currentPos 2, a tap
     * on row 0 sets currentPos to 0, sends (mList[0], 0) to the callback, and the full redraw
     * returns row 2 to the default look.
     */
    fun setCurrentPosition(position: Int) {
        if (!ListUtils.isEmpty(mList)) {
            currentPos = position
            callback?.chooseStep(mList[position], position)
            notifyDataSetChanged()
        }
    }

    private inner class CourseTaskViewHolder(private val binding: ItemSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val subTypeTab = getItem(position)
            binding.tvTaskTypeChange.text = subTypeTab
            if (position == currentPos) {
                binding.tvTaskTypeChange.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.shape_sub_category)
                binding.tvTaskTypeChange.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                binding.tvTaskTypeChange.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.shape_task_type_background
                )
                binding.tvTaskTypeChange.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF7F7F7F
                    )
                )
            }
            // Tapping a row selects it through setCurrentPosition, so a click also fires the
            // callback, not just the highlight.
            itemView.setOnClickListener {
                setCurrentPosition(position)
            }
        }
    }

    interface StepCallback {
        fun chooseStep(bean: String, position: Int)
    }
}
