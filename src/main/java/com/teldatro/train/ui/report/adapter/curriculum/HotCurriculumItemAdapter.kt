/*
 * Shows a ranked list in which each OverviewKeyValue supplies a title as its key and a count text
 * as its value. onCreateViewHolder inflates ItemHotCourseBinding. onBindViewHolder calls the base
 * bind and then onUpdate, which reads the entry via getItem and chooses the rank marker from the
 * adapter position alone.
 */
package com.teldatro.train.ui.report.adapter.curriculum

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemHotCourseBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class HotCurriculumItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemHotCourseBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }


    inner class ItemStudyTaskViewHolder(private val binding: ItemHotCourseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onUpdate(position: Int) {
            val keyValue = getItem(position)
            // Positions 0 to 2 show an image marker and hide the number. Both branches set both
            // visibilities, so a recycled holder does not keep the other branch's state.
            if (position <= 2) {
                binding.ivRankNumber.setVisibility(View.VISIBLE)
                binding.tvRankNumber.setVisibility(View.GONE)
                when (position) {
                    // The image is chosen by position: 0 takes rank_three1, 1 takes rank_two2 and
                    // 2 takes rank_one3.
                    2 -> binding.ivRankNumber.setImageResource(R.drawable.rank_one3)
                    1 -> binding.ivRankNumber.setImageResource(R.drawable.rank_two2)
                    0 -> binding.ivRankNumber.setImageResource(R.drawable.rank_three1)
                }
            } else {
                binding.ivRankNumber.setVisibility(View.GONE)
                binding.tvRankNumber.setVisibility(View.VISIBLE)
                // The displayed rank is one-based, so position 3 shows 4.
                binding.tvRankNumber.text = (position + 1).toString()
            }
            binding.tvCurriculumTitleName.text = keyValue.key
            binding.tvLearnCount.text = keyValue.value
        }
    }
}
