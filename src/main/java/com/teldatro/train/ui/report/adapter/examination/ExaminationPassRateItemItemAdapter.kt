/*
 * Renders the pass-rate distribution legend: each key/value pair becomes one row with a range
 * label, a coloured dot and the value text unchanged. Keys 1 to 4 stand for the four quarter
 * ranges from 0-25% to 75-100%. Every other key falls into the 100% row.
 */
package com.teldatro.train.ui.report.adapter.examination

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTypeDisplayBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ExaminationPassRateItemItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemTypeDisplayBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }

    inner class ItemStudyTaskViewHolder(private val binding: ItemTypeDisplayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onUpdate(position: Int) {
            val item = getItem(position)
            // The range labels are fixed literals rather than resources, so they read the same in
            // every locale. A key of 3, for example, shows 50-75%.
            binding.tvTypeKey.text = when (item.key.toInt()) {
                1 -> "0-25%"
                2 -> "25-50%"
                3 -> "50-75%"
                4 -> "75-100%"
                else -> "100%"
            }
            // Colours follow the same keys as the labels but in a separate switch, so the two
            // blocks must be edited together. The fallback colour belongs with the 100% row.
            when (item.key.toInt()) {
                1 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFDA962))
                }
                2 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFCE33))
                }
                3 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF2CDEBD))
                }
                4 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5BA0ED))
                }
                else -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF788AAE))
                }
            }
            // The value is displayed as given, with no percent formatting, unlike the rate adapter
            // that passes its value through NumberFormat.
            binding.tvTypeValue.text = item.value
        }
    }
}
