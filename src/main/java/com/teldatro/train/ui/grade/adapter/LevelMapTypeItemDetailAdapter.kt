/*
 * Lists completion per task type for a report: type label and marker colour, task count, finished
 * count, completion percentage and a progress bar. Labels and colours for codes 1 to 6 match
 * LevelMapTypeItemAdapter, but an unknown code here gets a transparent marker. Every field is
 * rewritten on each bind, the progress bar's styling included, so recycled holders carry nothing
 * over.
 */
package com.teldatro.train.ui.grade.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.LevelMapUserReportModuleTaskVo
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMapStudyTypeDataBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.widget.SimpleProgressBar

import java.text.NumberFormat

class LevelMapTypeItemDetailAdapter(activity: Activity) : BaseRecyclerViewAdapter<LevelMapUserReportModuleTaskVo>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemStudyTaskViewHolder {
        val binding = ItemMapStudyTypeDataBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ItemStudyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ItemStudyTaskViewHolder
        holder.onUpdate(position)
    }

    inner class ItemStudyTaskViewHolder(private val binding: ItemMapStudyTypeDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun onUpdate(position: Int) {
            val module = getItem(position)
            // Only codes 1 to 6 have their own label; 0, negative or larger codes all read as
            // other.
            binding.tvTypeKey.text = when (module.taskType) {
                1 -> mActivity.getString(R.string.train_course)
                2 -> mActivity.getString(R.string.train_examination)
                3 -> mActivity.getString(R.string.train_study_sign)
                4 -> mActivity.getString(R.string.train_study_operate)
                5 -> mActivity.getString(R.string.train_material_map)
                6 -> mActivity.getString(R.string.train_work_job)
                else -> mActivity.getString(R.string.train_other)
            }
            // Codes outside 1 to 6 clear the marker to transparent.
            when (module.taskType) {
                1 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF12CC62))
                2 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFFAA1A))
                3 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF4F72FF))
                4 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FF926BFF))
                5 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF5F5F))
                6 -> binding.viewTypeColor.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_FFFF9F63))
                else -> binding.viewTypeColor.setBackgroundColor(Color.TRANSPARENT)
            }
            // Counts use plain toString, so 1200 shows as 1200 with no grouping.
            binding.tvTypeValue.text = module.taskNum.toString()
            binding.tvTypeComplete.text = module.taskFinishNum.toString()
            // The text rounds, so a rate of 0.456 prints as 46% in the default locale.
            val percent = NumberFormat.getPercentInstance().format(module.taskFinishRate)
            binding.tvTypeCompleteRate.text = percent
            val progress = binding.tvTypeCompleteRateBar
            // The bar's own text is hidden because tvTypeCompleteRate already carries the
            // percentage; it is styled with a 3 dp corner radius and 6 dp reached and unreached
            // heights, converted to pixels for the device.
            progress.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
            progress.setCornerRadius(DensityUtils.dp2px(progress.context, 3))
            // Colours are resolved from the progress bar's own context rather than mActivity.
            progress.setReachedBarColor(ContextCompat.getColor(progress.context, R.color.color_FF9900))
            progress.setUnreachedBarColor(ContextCompat.getColor(progress.context, R.color.color_FFE5E5E5))
            progress.setReachedBarHeight(DensityUtils.dp2px(progress.context, 6))
            progress.setUnreachedBarHeight(DensityUtils.dp2px(progress.context, 6))
            // The rate is scaled by 100 and truncated rather than rounded, so 0.456 gives 45 while
            // the label reads 46%.
            progress.progress = (module.taskFinishRate * 100).toInt()
        }
    }

}
