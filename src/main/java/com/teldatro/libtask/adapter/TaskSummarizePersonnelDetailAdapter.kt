/*
 * Lists a person's tasks for a task summary, one row per TaskPersonnelDetailBean, with a status
 * badge, start and end times and the task name. Binding runs in three steps. The status label and
 * badge colours come from taskStatus. The time format comes from comparing the start year with the
 * current year. The arrow and time colours come from taskStatus after expired, unfinished tasks
 * have been folded into a red case. Label texts come from the task_detail_status string array,
 * which is read once when the adapter is built.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskSummarizeDetailBinding
import com.teldatro.model.calendar.TaskPersonnelDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils

import java.util.Date

/**
 * 任务总结 时间
 */
class TaskSummarizePersonnelDetailAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<TaskPersonnelDetailBean, TaskSummarizePersonnelDetailAdapter.TimeViewHolder>(activity) {

    /**
     * The array is indexed directly by taskStatus, so its order must match the status codes.
     */
    val status: Array<String> = mActivity.resources.getStringArray(R.array.task_detail_status)
    //执行状态: 0 待执行; 1 执行中; 2 待抽检; 3 已完成; 4 超30天未执行（5 ，执行中；6 ，未执行；7 ，已完成）


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_task_summarize_detail, parent, false)
        return TimeViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val item = getItem(position)
        val bean = item as TaskPersonnelDetailBean

        // The lookup needs taskStatus to lie within the array's bounds.
        holder.binding.itemTaskStatus.text = status[bean.taskStatus]
        // Each code sets a text colour and badge pair. Codes 0 and 3 share the grey background but
        // differ in text colour, and code 4 is white text on black.
        when (bean.taskStatus) {
            0 -> {
                holder.binding.itemTaskStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextG4))
                holder.binding.itemTaskStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            1 -> {
                holder.binding.itemTaskStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.itemTaskStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
            }
            2 -> {
                holder.binding.itemTaskStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                holder.binding.itemTaskStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
            }
            3 -> {
                holder.binding.itemTaskStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
                holder.binding.itemTaskStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            4 -> {
                holder.binding.itemTaskStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                holder.binding.itemTaskStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_black_r2)
            }
        }

        holder.binding.itemTaskDate.visibility = View.VISIBLE
        //开始时间早于今年时显示年份
        val yearFlag = DateChangeUtils.getYear(Date(bean.startTime)) < DateChangeUtils.getYear(Date())

        val style = if (yearFlag) {
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN;
        } else {
            DateChangeUtils.DateStyle.MM_DD_HH_MM_EN;
        }
        // Both times use the style chosen from the start year alone. If getDateFormat returns
        // null, the safe call sets null text and the view shows nothing.
        holder.binding.itemTaskTimeStart.text = DateChangeUtils.getDateFormat(style.value)?.format(Date(bean.startTime))
        holder.binding.itemTaskTimeEnd.text = DateChangeUtils.getDateFormat(style.value)?.format(Date(bean.endTime))

        // A local copy is adjusted so the bean's own status stays unchanged.
        var taskStatus = bean.taskStatus
        // For example, isExpired 1 with status 1 becomes -1 and is drawn red. isExpired 1 with
        // status 3 stays 3 and is drawn grey, because finished tasks never take the expired look.
        if (bean.isExpired == 1 && taskStatus != 3) {
            taskStatus = -1
        }

        // The arrow and both time chips share one colour: red for -1, grey for 0, 3 and 4, and
        // blue for 1 and 2.
        when (taskStatus) {
            -1 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_red))
                holder.binding.itemTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                holder.binding.itemTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
            }
            0, 3, 4 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_grey))
                holder.binding.itemTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                holder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.binding.itemTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                holder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            1, 2 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_blue))
                holder.binding.itemTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
                holder.binding.itemTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
            }
        }

        holder.binding.itemTaskName.text = bean.taskName

    }

    /**
     * The binding is created once per holder and reused on each bind.
     */
    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemTaskSummarizeDetailBinding.bind(itemView)
    }
}
