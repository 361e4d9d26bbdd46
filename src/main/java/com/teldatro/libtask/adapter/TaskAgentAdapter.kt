/*
 * Shows agent handover records as RecyclerView rows through a ListAdapter, where
 * TaskAgentDiffCallback decides which rows change when a new list is submitted. onCreateViewHolder
 * inflates one ItemTaskAgentBinding per row, and onBindViewHolder fills it from the TaskAgentModel
 * at that position. It sets names, dates, a status badge, the handover sentence and the remark.
 * queryType decides whose point of view the sentence takes and whether pending rows show the
 * refuse and agree buttons. Clicks go out through callback with the item and an action code, so
 * the caller does all follow-up work.
 */
package com.teldatro.libtask.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskAgentBinding
import com.teldatro.model.calendar.TaskAgentModel
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil

/**
 * callback defaults to a no-op, so the adapter can be built without handling clicks.
 */
class TaskAgentAdapter(
    val activity: Activity, val queryType: Int,
    val callback: (TaskAgentModel, Int) -> Unit = { _, _ -> }
) :
    ListAdapter<TaskAgentModel, TaskAgentAdapter.TaskAgentViewHolder>(TaskAgentDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAgentViewHolder {
        val binding = ItemTaskAgentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskAgentViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TaskAgentViewHolder, position: Int) {
        val item = getItem(position)
        item.apply {
            // The applicant shows as the lib_task_summary_me string only when a cached user exists
            // and its id equals applyUserId. With no cached user, the raw name is shown.
            val sponsorUser = LoginUtils.getCachedUser()
            holder.viewBinding.tvSponsor.text =
                if (sponsorUser == null) {
                    this.applyUserName
                } else {
                    if (this.applyUserId == sponsorUser.id) {
                        activity.getString(R.string.lib_task_summary_me)
                    } else {
                        this.applyUserName
                    }
                }
            holder.viewBinding.tvAudit.text = this.inspectorNames
            val agentUser = LoginUtils.getCachedUser()
            holder.viewBinding.tvAgent.text =
                if (agentUser == null) {
                    this.agentUserName
                } else {
                    if (this.agentUserId == agentUser.id) {
                        activity.getString(R.string.lib_task_summary_me)
                    } else {
                        this.agentUserName
                    }
                }
            // Drops the first five characters of the apply date and turns dashes into slashes, so
            // a YYYY-MM-DD result shows as MM/DD.
            holder.viewBinding.tvDate.text =
                TimeUtil.stampToDateYMD(this.applyTime).substring(5).replace("-", "/")
            // These slash-formatted start and end strings are reused in the handover sentence
            // below.
            val startTime = TimeUtil.stampToDateYMD(this.startTime).replace("-", "/")
            var endTime = TimeUtil.stampToDateYMD(this.endTime).replace("-", "/")
            // The check is contains, not startsWith: any end string that holds TimeUtil.getYEAR()
            // loses its first five characters, while startTime always keeps its year.
            if (endTime.contains(TimeUtil.getYEAR())) {
                endTime = endTime.substring(5)
            }

            holder.viewBinding.tvStartEndTime.text = "$startTime-$endTime"
            // Each handled status sets the badge text, color and background together. The refuse
            // and agree buttons become visible only for status 1 when queryType is not 1.
            when (this.status) {
                1 -> {
                    holder.viewBinding.tvStatus.text =
                        activity.getString(R.string.lib_task_pending)
                    holder.viewBinding.tvStatus
                        .setTextColor(ContextCompat.getColor(activity, R.color.color_FF9900))
                    holder.viewBinding.tvStatus
                        .setBackgroundResource(R.drawable.bg_radius_4_0fff9900)
                    if (queryType == 1) {
                        holder.viewBinding.tvRefuse.visibility = View.GONE
                        holder.viewBinding.tvAgree.visibility = View.GONE
                    } else {
                        holder.viewBinding.tvRefuse.visibility = View.VISIBLE
                        holder.viewBinding.tvAgree.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    holder.viewBinding.tvStatus.text =
                        activity.getString(R.string.lib_task_past)
                    holder.viewBinding.tvStatus
                        .setTextColor(ContextCompat.getColor(activity, R.color.color_FF31AA65))
                    holder.viewBinding.tvStatus
                        .setBackgroundResource(R.drawable.bg_radius_4_0f1cbb61)
                    holder.viewBinding.tvRefuse.visibility = View.GONE
                    holder.viewBinding.tvAgree.visibility = View.GONE

                }


                3 -> {
                    holder.viewBinding.tvStatus.text =
                        activity.getString(R.string.lib_task_refused)
                    holder.viewBinding.tvStatus
                        .setTextColor(ContextCompat.getColor(activity, R.color.color_FFDE2727))
                    holder.viewBinding.tvStatus
                        .setBackgroundResource(R.drawable.bg_radius_4_0fff1111)
                    holder.viewBinding.tvRefuse.visibility = View.GONE
                    holder.viewBinding.tvAgree.visibility = View.GONE

                }
            }

            // Both branches fill one format with start, end, initiator, task count and agent. The
            // lib_task_summary_me string takes the initiator slot when queryType is 1 and the
            // agent slot otherwise.
            if (queryType == 1) {//我发起的
                holder.viewBinding.tvHandoverContent.text =
                    activity.getString(
                        R.string.lib_task_str_agent_handover_content,
                        startTime,
                        endTime,
                        activity.getString(R.string.lib_task_summary_me),
                        this.taskCount,
                        this.agentUserName
                    )
            } else {
                holder.viewBinding.tvHandoverContent.text =
                    activity.getString(
                        R.string.lib_task_str_agent_handover_content,
                        startTime,
                        endTime,
                        this.applyUserName,
                        this.taskCount,
                        activity.getString(R.string.lib_task_summary_me)
                    )
            }

            if (this.remark.isNullOrEmpty()) {
                holder.viewBinding.tvHandoverReason.text =
                    activity.getString(R.string.lib_task_str_not_filled)
            } else {
                holder.viewBinding.tvHandoverReason.text = this.remark
            }
            holder.viewBinding.tvSeeTask.text =
                activity.getString(R.string.lib_task_str_view_task_unit,this.taskCount)
        }
        // Listeners are set again on every bind, so a recycled holder reports the item it now
        // shows. The codes are 1 for view task, 2 for refuse and 3 for agree.
        holder.viewBinding.tvSeeTask.setOnClickListener {
            callback(item, 1)
        }
        holder.viewBinding.tvRefuse.setOnClickListener {
            callback(item, 2)
        }

        holder.viewBinding.tvAgree.setOnClickListener {
            callback(item, 3)
        }
    }


    class TaskAgentViewHolder(val binding: ItemTaskAgentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }


}
