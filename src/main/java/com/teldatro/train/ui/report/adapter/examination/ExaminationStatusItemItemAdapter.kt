/*
 * Produces the exam status legend: each key/value pair becomes a row whose key decides the status
 * label and dot colour and whose value is shown as plain text. onBindViewHolder forwards the
 * position to ItemStudyTaskViewHolder.onUpdate, which looks up the item and sets all three views.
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

class ExaminationStatusItemItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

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
            // Key 2 is the finished status. Key 1 and every other key share the in-progress label.
            binding.tvTypeKey.text = when (item.key.toInt()) {
                1 -> mActivity.getString(R.string.train_doing)
                2 -> mActivity.getString(R.string.train_study_sign_finish)
                else -> mActivity.getString(R.string.train_doing)
            }
            // Colours mirror that split: key 2 gets its own colour, while key 1 and the fallback
            // share one. So an in-progress row looks the same whatever its key.
            when (item.key.toInt()) {
                1 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5BA0ED))
                }
                2 -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFCE33))
                }
                else -> {
                    binding.viewTypeColor.setCircleBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF5BA0ED))
                }
            }
            // The value text is shown as received, without percent formatting.
            binding.tvTypeValue.text = item.value
        }
    }
}
