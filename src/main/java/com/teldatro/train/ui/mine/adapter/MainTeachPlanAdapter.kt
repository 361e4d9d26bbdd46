/*
 * Binds MainPlanNewTask items into the same row layout as the study-plan list. Each row shows the
 * project name, a time text and, for one review type, a type label and icon. Rows always get the
 * divider-hidden, grey-time styling, and taps go to the OnItemClickCallBack passed in.
 */
package com.teldatro.train.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.MainPlanNewTask
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemNewStudyPlanBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class MainTeachPlanAdapter(
    activity: Activity,
    var callback: OnItemClickCallBack
) :
    BaseRecyclerViewAdapter<MainPlanNewTask>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewStudyPlanBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return MainPlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainPlanViewHolder) {
            holder.update(position)
        }
    }

    private inner class MainPlanViewHolder(private val binding: ItemNewStudyPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.tvTaskName.text = item.projectName


            // This list has no overtime flag, so the divider and color_B2B2B2 time color are set
            // the same way on every bind.
            binding.viewDivide.visibility = View.GONE
            binding.tvTaskTime.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))

            // Same four time cases as the study-plan rows. Both null gives the no-limit text, and
            // both set gives a start-to-end range. With one missing, the branch below runs only
            // the if that matches the null field.
            if (item.startTime == null && item.endTime == null) {
                binding.tvTaskTime.text = mActivity.getString(R.string.train_no_time_limit)
            } else if (item.startTime != null && item.endTime != null) {
                binding.tvTaskTime.text = String.format(
                    mActivity.getString(R.string.train_str_project_time),
                    TimeUtil.formatPlanTime(item.startTime),
                    TimeUtil.formatPlanTime(item.endTime)
                )
            } else {
                if (item.startTime == null) {
                    binding.tvTaskTime.text = String.format(
                        mActivity.getString(R.string.train_display_end_time),
                        TimeUtil.formatPlanTime(item.endTime)
                    )
                }
                if (item.endTime == null) {
                    binding.tvTaskTime.text = String.format(
                        mActivity.getString(R.string.train_cruise_create_time),
                        TimeUtil.formatPlanTime(item.startTime)
                    )
                }
            }


            // Only reviewType 1 sets the label and icon. For any other value, both are left as the
            // layout or a previous binding set them.
            if (item.reviewType == 1) {
                binding.tvTaskType.text = mActivity.getString(R.string.train_training_job_work)
                binding.ivItemHeader.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.ico_teach_plan_work)
            }


            // Registered again on each bind, so the callback receives the item currently shown in
            // this row.
            itemView.setOnClickListener {
                callback.onItemClick(item!!)
            }
        }
    }


    interface OnItemClickCallBack {
        fun onItemClick(task: MainPlanNewTask)
    }


}
