/*
 * Lists exam results, one row each, with the title, paper state, coverage and participant counts,
 * submit and pass figures with their rates, and the creator. onBindViewHolder casts to
 * ItemStudyTaskViewHolder and calls onUpdate with the position, which fetches the ExamResult
 * itself.
 */
package com.teldatro.train.ui.report.adapter.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.ExamResult
import com.teldatro.train.R
import com.teldatro.train.databinding.LayoutStaticResultExamDataBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.text.NumberFormat

class ExaminationStaticResultAdapter(activity: Activity) : BaseRecyclerViewAdapter<ExamResult>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = LayoutStaticResultExamDataBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ItemStudyTaskViewHolder).onUpdate(position)
    }

    inner class ItemStudyTaskViewHolder(private val binding: LayoutStaticResultExamDataBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onUpdate(position: Int) {
            val item = getItem(position)
            binding.tvDisplayName.text = item.title
            // paperState 0 shows the draft label, 1 and 2 share the in-progress label, and 3 shows
            // the finished label. Other values set no status text here.
            when (item.paperState) {
                0 -> binding.tvResultStatus.text = mActivity.getString(R.string.train_crm_order_draft)
                1, 2 -> binding.tvResultStatus.text = mActivity.getString(R.string.train_pop_filter_task_status_doing)
                3 -> binding.tvResultStatus.text = mActivity.getString(R.string.train_study_sign_finish)
            }
            binding.tvExamNewCount.text = item.coverNum.toString()
            binding.tvExamPersonCount.text = item.referenceNum.toString()
            // One percent formatter serves both rates. It multiplies by 100 and rounds to a whole
            // percent, so a submitRate of 0.25 appears as (25%) after the participant count.
            val percentInstance = NumberFormat.getPercentInstance()
            binding.tvExamPersonCountRate.text = "(${percentInstance.format(item.submitRate)})"
            binding.tvExamPassRate.text = item.passNum.toString()
            binding.tvExamPassRateRate.text = "(${percentInstance.format(item.passRate)})"

            // The creator label resource is joined directly to the name, so any separator between
            // them has to be part of the resource string.
            binding.tvCreator.text = mActivity.getString(R.string.train_crm_creator) + item.createName
        }
    }
}
