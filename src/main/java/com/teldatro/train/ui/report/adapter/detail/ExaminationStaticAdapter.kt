/*
 * Shows one row per key/value pair of the exam overview. The key picks a rate label and a dot
 * colour, and the value is rendered as a percentage. onBindViewHolder passes only the position to
 * ItemStudyTaskViewHolder.onUpdate, which reads the item itself.
 */
package com.teldatro.train.ui.report.adapter.detail

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.OverviewKeyValue
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTypeDisplayBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.text.NumberFormat

class ExaminationStaticAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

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
            // Key 1 is the join rate and key 2 the send rate. Any other key, not just 3, is
            // labelled as the pass rate.
            binding.tvTypeKey.text = when (item.key.toInt()) {
                1 -> mActivity.getString(R.string.train_join_rate)
                2 -> mActivity.getString(R.string.train_send_rate)
                else -> mActivity.getString(R.string.train_pass_rate)
            }
            // This second switch on the same key sets the dot colour. A new key needs a branch
            // here as well as in the label switch above, or the label and colour will not match.
            when (item.key.toInt()) {
                1 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5BA0ED))
                }
                2 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF28B3D8))
                }
                else -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF2CDEBD))
                }
            }

            // The value is converted to a double and formatted as a whole-number percent in the
            // device locale, so a value of 0.8 reads 80%.
            val percentInstance = NumberFormat.getPercentInstance()
            binding.tvTypeValue.text = percentInstance.format(item.value.toDouble())
        }
    }

}
