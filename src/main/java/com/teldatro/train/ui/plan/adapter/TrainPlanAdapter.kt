/*
 * A RecyclerView adapter for HistoryTrainBean rows. Each row shows the course name, a start to end
 * time range, a progress bar with a finished-of-total label, and an over-time label for invalid
 * plans. update fills the row from getItem(position) and sets a click listener. That listener
 * ignores repeated fast clicks and otherwise passes the bean to the optional CallBack.
 */
package com.teldatro.train.ui.plan.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.HistoryTrainBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemTrainPlanBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * 培训任务AdapterView
 */
class TrainPlanAdapter(activity: Activity, callBack: CallBack?) :
    BaseRecyclerViewAdapter<HistoryTrainBean>(activity) {

    companion object {
        /**
         * A taskStatus of exactly 2 shows the red over-time label; every other value hides it.
         */
        const val PLAN_STATUS_INVALIDATE = 2
    }

    /**
     * Nullable and public, so it can be swapped after construction; when it is null, clicks do
     * nothing.
     */
    var callback: CallBack? = callBack

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemTrainPlanBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return TrainTaskViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates TrainTaskViewHolder instances.
        super.onBindViewHolder(holder, position)
        (holder as TrainTaskViewHolder).update(position)
    }

    inner class TrainTaskViewHolder(private val binding: ItemTrainPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            val trainPlan = this@TrainPlanAdapter.getItem(position)
            binding.tvCombineTaskName.text = trainPlan.courseName
            // The start is always formatted. The end is formatted too, but if stampToDate7 returns
            // an empty string for it, the "no time limit" string is used instead.
            binding.tvTimeCombineTask.text = String.format(
                mActivity.getString(R.string.train_str_project_time),
                TimeUtil.stampToDate7(trainPlan.startTime),
                if (!TextUtils.isEmpty(
                        TimeUtil.stampToDate7(trainPlan.endTime)
                    )
                ) TimeUtil.stampToDate7(trainPlan.endTime) else mActivity.getString(R.string.train_task_time_not_limit)
            )
            // Example: taskNum 5 and finishTaskNum 3 give a bar at 3 of 5 and a label formatted
            // with 3 and 5.
            binding.spbCombineProject.max = trainPlan.taskNum
            binding.spbCombineProject.progress = trainPlan.finishTaskNum
            binding.tvCombineProjectProgress.text =
                String.format(
                    mActivity.getString(R.string.train_str_project_progress),
                    trainPlan.finishTaskNum,
                    trainPlan.taskNum
                )

            // Both branches set the visibility, because a recycled holder could otherwise keep the
            // label from an earlier invalid row.
            if (trainPlan.taskStatus == PLAN_STATUS_INVALIDATE) {
                binding.tvCombineTaskStatusLimit.visibility = View.VISIBLE
                binding.tvCombineTaskStatusLimit.text =
                    mActivity.getString(R.string.train_exam_status_over_time)
                binding.tvCombineTaskStatusLimit.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF1111
                    )
                );
            } else {
                binding.tvCombineTaskStatusLimit.visibility = View.GONE
            }
            // Set again on every bind so the listener refers to the current position's trainPlan,
            // not one left over from a recycled row.
            itemView.setOnClickListener {
                // When CommonUtils reports a repeat click within the 1000 window, a toast is shown
                // and the click stops here.
                if (CommonUtils.isFastRepeatClick(
                        1000
                    )
                ) {
                    ToastUtil.showToast(
                        mActivity,
                        R.string.train_str_click_fast
                    )
                    return@setOnClickListener
                }
                // The null check and !! read the mutable property twice, which is only consistent
                // while callback is not changed in between.
                if (callback != null) {
                    callback!!.onItemClick(trainPlan)
                }
            }
        }
    }

    /**
     * Lets the host react to a row tap with the tapped HistoryTrainBean.
     */
    interface CallBack {
        fun onItemClick(task: HistoryTrainBean)
    }

}
