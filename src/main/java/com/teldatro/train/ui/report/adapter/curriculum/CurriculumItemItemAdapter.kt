/*
 * Shows OverviewKeyValue entries as rows with a label, a colored circle and the value text.
 * onCreateViewHolder inflates ItemTypeDisplayBinding and wraps it in the inner holder.
 * onBindViewHolder runs the base bind, then has the holder fetch its entry through getItem by
 * position. The key, read as an integer, picks both the label and the circle color.
 */
package com.teldatro.train.ui.report.adapter.curriculum

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTypeDisplayBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CurriculumItemItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        // Passing parent with attachToParent false lets the inflater apply the row root's layout
        // params, while RecyclerView attaches the row itself.
        val binding = ItemTypeDisplayBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs before onUpdate. The cast that follows holds because
        // onCreateViewHolder here only returns ItemStudyTaskViewHolder.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }


    inner class ItemStudyTaskViewHolder(private val binding: ItemTypeDisplayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onUpdate(position: Int) {
            val keyValue = getItem(position)
            // The key is parsed once and reused by both when blocks. Text that is not an integer
            // makes toInt throw.
            val key = keyValue.key.toInt()
            // Any key outside 1 to 5, such as 0 or 9, takes the else branch and gets the same
            // label as key 5.
            binding.tvTypeKey.text = when (key) {
                1 -> mActivity.getString(R.string.train_time_type01)
                2 -> mActivity.getString(R.string.train_time_type01_1)
                3 -> mActivity.getString(R.string.train_time_type02)
                4 -> mActivity.getString(R.string.train_time_type03)
                5 -> mActivity.getString(R.string.train_time_type04)
                else -> mActivity.getString(R.string.train_time_type04)
            }
            // The colors follow the label branches one for one, so key 9 also draws key 5's color.
            // Edit both blocks together to keep them in step.
            when (key) {
                1 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFDA962))
                2 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFCE33))
                3 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF2CDEBD))
                4 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5BA0ED))
                5 -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF788AAE))
                else -> binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF788AAE))
            }
            binding.tvTypeValue.text = keyValue.value
        }
    }
}
