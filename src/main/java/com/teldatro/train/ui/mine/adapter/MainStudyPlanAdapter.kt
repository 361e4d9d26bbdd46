/*
 * Binds PlanTask items into rows of one item layout and reports taps to the OnItemClickCallBack
 * given at construction. Each row's name, time text, type label and icon come from its item,
 * looked up by position through getItem of the base adapter. The overtime styling comes from the
 * adapter-wide isOverTime flag instead.
 */
package com.teldatro.train.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.PlanTask
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemNewStudyPlanBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class MainStudyPlanAdapter(
    activity: Activity,
    var isOverTime: Boolean,
    var callback: OnItemClickCallBack) :
    BaseRecyclerViewAdapter<PlanTask>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewStudyPlanBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return MainPlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainPlanViewHolder) {
            holder.update(position)
        }
    }

    private inner class MainPlanViewHolder(private val binding: ItemNewStudyPlanBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            binding.tvTaskName.text = item.taskName

            if (isOverTime) {
                binding.viewDivide.visibility = View.VISIBLE
                binding.tvTaskTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_EC4343))
            } else {
                binding.viewDivide.visibility = View.GONE
                binding.tvTaskTime.setTextColor(ContextCompat.getColor(mActivity,R.color.color_B2B2B2))
            }

                // Four cases set the time text. Both times null gives the no-limit string. Both
                // set fills start and end into the project-time format. Only the end set uses the
                // end-time format. Only the start set uses the create-time format.
                if (item.startTime == null && item.endTime == null) {
                    binding.tvTaskTime.text = mActivity.getString(R.string.train_no_time_limit)
                } else if (item.startTime != null && item.endTime != null) {
                    binding.tvTaskTime.text = String.format(mActivity.getString(R.string.train_str_project_time), TimeUtil.formatPlanTime(item.startTime), TimeUtil.formatPlanTime(item.endTime))
                } else {
                    // Exactly one time is null here, so only one of the next two ifs assigns the
                    // text. For example, startTime null with endTime set takes the first if and
                    // skips the second.
                    if (item.startTime == null) {
                        binding.tvTaskTime.text = String.format(mActivity.getString(R.string.train_display_end_time), TimeUtil.formatPlanTime(item.endTime))
                    }
                    if (item.endTime == null) {
                        binding.tvTaskTime.text = String.format(mActivity.getString(R.string.train_cruise_create_time), TimeUtil.formatPlanTime(item.startTime))
                    }
                }

            // taskType picks the label and header icon from values 1, 2, 4, 5, 6 and 7. Any other
            // value, such as 3, sets neither, so a recycled row keeps the label and icon of the
            // item it showed before.
            when(item.taskType){
               1 -> {
                    binding.tvTaskType.text = mActivity.getString(R.string.train_course)
                   binding.ivItemHeader.background = ContextCompat.getDrawable(mActivity,R.drawable.icon_kc)
                }
               2 -> {
                    binding.tvTaskType.text = mActivity.getString(R.string.train_study_exam)
                   binding.ivItemHeader.background = ContextCompat.getDrawable(mActivity,R.drawable.mod_ico_ks)
                }
               4 -> {
                    binding.tvTaskType.text = mActivity.getString(R.string.train_plan)
                   binding.ivItemHeader.background = ContextCompat.getDrawable(mActivity,R.drawable.mod_ico_pxjh)
                }
               5 -> {
                    binding.tvTaskType.text = mActivity.getString(R.string.train_study_item)
                   binding.ivItemHeader.background = ContextCompat.getDrawable(mActivity,R.drawable.mod_ico_xxxm)
                }
                6->{
                    binding.tvTaskType.text = mActivity.getString(R.string.train_map_new_route)
                   binding.ivItemHeader.background = ContextCompat.getDrawable(mActivity,R.drawable.plan_new_map)
                }
                7->{
                    binding.tvTaskType.text = mActivity.getString(R.string.train_mod_train_program)
                   binding.ivItemHeader.background = ContextCompat.getDrawable(mActivity,R.drawable.mod_ico_pxxmxx)
                }
            }


            // The listener is registered again on every bind, so a recycled row reports the item
            // now bound to it and not an earlier one.
            itemView.setOnClickListener {
                callback.onItemClick(item!!)
            }
        }
    }

    /**
     * Implemented by whoever owns the adapter to receive the PlanTask of the tapped row.
     */
    interface  OnItemClickCallBack{
        fun onItemClick(task: PlanTask)
    }


}
