/*
 * Fills one row per course report item with the figures of the item's first department stat:
 * viewer, study and finish counts, the finish rate as a bracketed percentage, and that
 * department's name. onBindViewHolder passes the item at the position to ItemViewHolder.bind,
 * which writes every view.
 */
package com.teldatro.train.ui.report.adapter.detail

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainCurriculumDepartmentStat
import com.teldatro.model.train.TrainCurriculumDetailReportItem
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemReportCourseStatBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.text.NumberFormat

class CourseStatisticsAdapter(activity: Activity) : BaseRecyclerViewAdapter<TrainCurriculumDetailReportItem>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemReportCourseStatBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ItemViewHolder).bind(getItem(position))
    }

    inner class ItemViewHolder(private val binding: ItemReportCourseStatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TrainCurriculumDetailReportItem) {
            // Only the first department entry is shown, and an empty depList falls back to a
            // default-constructed stat so the row still binds.
            val stat = item.depList.firstOrNull() ?: TrainCurriculumDepartmentStat()
            // A null training name shows the train_course_name_math string instead.
            binding.tvCourseName.text = item.trainingName ?: mActivity.getString(R.string.train_course_name_math)
            binding.tvViewUserNum.text = stat.viewUserNum.toString()
            binding.tvStudyNum.text = stat.studyNum.toString()
            binding.tvFinishNum.text = stat.finishNum.toString()
            // The percent format follows the device locale and rounds to a whole percent, so a
            // finishRate of 0.456 shows as (46%) in an English locale.
            val percentInstance = NumberFormat.getPercentInstance()
            binding.tvFinishPercent.text = "(${percentInstance.format(stat.finishRate)})"
            binding.tvTimeDesc.text = stat.depName
        }
    }
}
