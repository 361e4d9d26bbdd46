/*
 * Binds CruiseTask rows, choosing the title and create-time line from isFromTempdb and the badge,
 * tip and buttons from multiCommitState. Taps are routed to four caller-supplied lambdas that
 * receive the row position. State 1 shows a waiting badge and a countdown tip built by
 * getTimeFormat. States 0 and 2 show an in-processing badge, plus an invalidate button when the
 * INSPECTION_RECORDS_INVALIDATE privilege is held. A tap on a state 1 row first checks getMins,
 * and at zero it calls removeClick instead of revocationClick.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.ItemDialogCruiseTaskBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

/**
 * When isFromTempdb is true, the title shows createTime and the separate create-time line is
 * hidden; otherwise the title is the task name.
 */
class DialogCruiseAdapter(
    activity: Activity?,
    private val isFromTempdb:Boolean,
    private val inProcessClick: (position:Int) -> Unit,
    private val revocationClick: (position:Int) -> Unit,
    private val removeClick: (position: Int) -> Unit,
    private val invalidClick: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<CruiseTask>(activity) {
    private val TAG = "DialogCruiseAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDialogCruiseTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // The cast assumes every list element is a CruiseTask.
        val task = list[position] as CruiseTask
        holder.binding.tvName.text = if (isFromTempdb) task.createTime else task.name
        holder.binding.tvProgress.text = mActivity.getString(R.string.progress) + " " + task.progress
        if (!isFromTempdb) {
            holder.binding.createTimeTv.visibility = View.VISIBLE
            holder.binding.createTimeTv.text = holder.binding.root.resources.getString(
                R.string.temp_create_time,
                task.createTime
            )
        } else {
            holder.binding.createTimeTv.visibility = View.GONE
        }
        // A multiCommitState other than 0, 1 or 2 matches no branch, so the badge, tip and
        // invalidate button keep whatever a recycled holder last showed.
        when (task.multiCommitState) {

            1 -> {
                holder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF1111))
                holder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
                holder.binding.btvState.text = mActivity.getString(R.string.str_waiting_for_submit)
                holder.binding.continueTv.text = mActivity.getString(R.string.str_cruise_prsentation_details)

                //显示提示 分钟后无法再进入修改
                holder.binding.tvTip.visibility = View.VISIBLE
                // Example: an end time 90 minutes away shows "1 " + hour + " 30 " + minute inside
                // the tip string.
                holder.binding.tvTip.text = mActivity.getString(R.string.time_minutes_has_edit_opportunity,
                    getTimeFormat(DateChangeUtils.transForMills(task.scheduledEndTime))
                )
                holder.binding.btvInvalid.visibility = View.GONE
            }
            0, 2 -> {
                holder.binding.btvState.setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
                holder.binding.btvState.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                holder.binding.btvState.text = mActivity.getString(R.string.in_processing)
                //隐藏提示 分钟后无法再进入修改
                holder.binding.tvTip.visibility = View.GONE
                holder.binding.continueTv.text = mActivity.getString(R.string.cruise_shop_continue)
                // The invalidate button is shown only for in-processing tasks, and only when the
                // privilege check passes.
                holder.binding.btvInvalid.visibility = if (LoginUtils.isPrivileges("INSPECTION_RECORDS_INVALIDATE")) View.VISIBLE else View.GONE
            }
        }

        // The position captured at bind time is what each callback receives.
        holder.binding.root.setOnClickListener {
            when (task.multiCommitState) {
                0, 2 -> {
                    inProcessClick.invoke(position)
                }
                1 -> {
                    //已过截止时间则提示任务已完成并移除
                    if (getMins(DateChangeUtils.transForMills(task.scheduledEndTime)) == 0) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_complete))
                        removeClick.invoke(position)
                        return@setOnClickListener
                    } else {
                        revocationClick.invoke(position)
                    }
                }

            }
        }
        holder.binding.btvInvalid.setOnClickListener {
            invalidClick.invoke(position)
        }
    }

    /**
     * Returns the whole minutes left, rounded up. Example: 90,001 ms gives 1.50002, which
     * truncates to 1 and is bumped to 2. A zero or negative remainder returns 0.
     */
    private fun getMins(endTimeMills: Long): Int {
        val result = endTimeMills - System.currentTimeMillis()
        return if (result > 0) {
            val value = result * 1.0 / 60000
            val pow = value.toInt()
            val realVaue = if (value > pow) pow + 1 else pow
            realVaue
        } else {
            0
        }
    }

    /**
     * Unlike getMins, this rounds down. So with 40 seconds left the tip reads 0 minutes while a
     * tap still calls revocationClick. Any exception inside yields an empty string.
     */
    private fun getTimeFormat(endTimeMills: Long): String {
        try {
            // Integer division truncates: 90 minutes 59 seconds gives 90. A past end time is
            // clamped to 0.
            val totalMinutes = ((endTimeMills - System.currentTimeMillis()) / 1000 / 60).toInt().coerceAtLeast(0)
            val hour = totalMinutes / 60
            val mins = totalMinutes % 60
            val stringBuffer = StringBuilder()
            if (hour > 0) {
                stringBuffer.append(hour.toString() + " " + mActivity.getString(R.string.hour))
            }
            if (mins > 0) {
                if (hour > 0) {
                    stringBuffer.append(" ")
                }
                stringBuffer.append(mins.toString() + " " + mActivity.getString(R.string.minute))
            }
            // Reached only when fewer than 60 seconds remain or the time has passed, so the text
            // is never empty.
            if (hour == 0 && mins == 0) {
                stringBuffer.append("0 " + mActivity.getString(R.string.minute))
            }
            return stringBuffer.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Holds the row binding, so onBindViewHolder reaches views without findViewById.
     */
    private class ViewHolder(var binding: ItemDialogCruiseTaskBinding) :
        RecyclerView.ViewHolder(binding.root)
}
