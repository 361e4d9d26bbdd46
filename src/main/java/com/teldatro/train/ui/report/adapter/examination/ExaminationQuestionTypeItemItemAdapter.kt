/*
 * Builds the question-type legend for exam statistics: one row per key/value pair. The key selects
 * a question-type label from string resources and a dot colour, and the value is shown as plain
 * text. Keys 1 to 4 are single choice, multiple choice, judgement and fill-in, and any other key
 * is treated as an essay question.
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

class ExaminationQuestionTypeItemItemAdapter(activity: Activity) : BaseRecyclerViewAdapter<OverviewKeyValue>(activity) {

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
            // Unknown keys, including 0 or numbers above 5, get the essay label rather than being
            // skipped, so every row gets a label.
            binding.tvTypeKey.text = when (item.key.toInt()) {
                1 -> mActivity.getString(R.string.train_question_type_single)
                2 -> mActivity.getString(R.string.train_question_type_multiple)
                3 -> mActivity.getString(R.string.train_question_type_judge)
                4 -> mActivity.getString(R.string.train_question_type_fill)
                else -> mActivity.getString(R.string.train_question_type_essay)
            }
            // The key-to-colour order matches the pass-rate legend, so key 2 draws the same dot
            // colour in both charts. The label and colour switches must agree on which keys exist.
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
            // The value text is placed unformatted, so any count or percent sign must already be
            // part of it.
            binding.tvTypeValue.text = item.value
        }
    }
}
