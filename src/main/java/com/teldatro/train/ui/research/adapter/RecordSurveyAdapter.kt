/*
 * Shows answer records as a list, one row per RecordAnswerSurveyBean, with the template name and a
 * finish-time line built from a string resource. Tapping a row's detail area hands that row's bean
 * to the optional OnTaskClick callback.
 */
package com.teldatro.train.ui.research.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.RecordAnswerSurveyBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemJoinRecordBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RecordSurveyAdapter(activity: Activity, var callback: OnTaskClick?) :
    BaseRecyclerViewAdapter<RecordAnswerSurveyBean>(activity) {


    interface OnTaskClick {
        fun onClickItem(model: RecordAnswerSurveyBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyRecordItemViewHolder {
        val binding = ItemJoinRecordBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return SurveyRecordItemViewHolder(binding)
    }

    /**
     * The cast assumes every holder came from onCreateViewHolder here, which is the only place
     * holders are created.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as SurveyRecordItemViewHolder).onUpdate(position)
    }

    inner class SurveyRecordItemViewHolder(private val binding: ItemJoinRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onUpdate(position: Int) {
            val item = getItem(position)
            binding.tvSurveyTitle.text = item.templateName
            // createTime is placed into the format string as it is, without the TimeUtil
            // conversion SurveyItemAdapter applies to its times.
            binding.tvSurveyFinishTime.text = mActivity.getString(R.string.train_survey_answer_record_finish_time, item.createTime)

            // The listener is set again on every bind, so a recycled row reports the bean of its
            // current position, captured as item.
            binding.flJoinRecordDetail.setOnClickListener {
                callback?.onClickItem(item)
            }
        }
    }
}
