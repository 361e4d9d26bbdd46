/*
 * Shows one row per task in a store's task summary, with a status badge, start and end times, an
 * arrow icon and the task name. The adapter builds each row from the shared item layout and binds
 * it in `onBindViewHolder`. The raw `taskDepStatus` picks the badge text and colours. A derived
 * status, which becomes -1 when the task is expired and not in status 3, picks the colours of the
 * time labels and the arrow. The start and end times are printed in one format, chosen by
 * comparing the start time's year with the current year.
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
import com.teldatro.model.calendar.TaskSummarizeStoreDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import java.util.Date

class TaskSummarizeStoreDetailAdapter(activity :Activity) : BaseRecyclerViewHolderAdapter<TaskSummarizeStoreDetailBean, TaskSummarizeStoreDetailAdapter.TimeViewHolder>(activity) {

    /**
     * Badge labels, indexed directly by `taskDepStatus` in `onBindViewHolder`, so every status a
     * bean carries must be a valid index into this array.
     */
    val status = mActivity.resources.getStringArray(R.array.task_detail_status)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task_summarize_detail, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val item =getItem(position)
        val bean =  item as TaskSummarizeStoreDetailBean
        // The label uses the raw status, not the overdue status derived further down, so an
        // expired task still shows its real status text.
        holder.binding.itemTaskStatus.text = status[bean.taskDepStatus]

        // Only statuses 0 to 4 set the badge colour and background; statuses 0 and 3 share the
        // light grey background but use different text colours.
        when (bean.taskDepStatus) {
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
        // The year is shown only when the task started before the current year, so a task that
        // started last year gets the full year-month-day format and one that started this year
        // gets month-day only; the same style is used for both start and end.
        val dateFormat: DateChangeUtils.DateStyle = if (DateChangeUtils.getYear(Date(bean.startTime))
                < DateChangeUtils.getYear(Date()))
             DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN
        else DateChangeUtils.DateStyle.MM_DD_HH_MM_EN

        // `getDateFormat` returns a nullable value, so the safe call leaves the text null and the
        // label empty when no formatter is returned.
        holder.binding.itemTaskTimeStart.text = DateChangeUtils.getDateFormat(dateFormat.value)?.format(Date(bean.startTime))
        holder.binding.itemTaskTimeEnd.text = DateChangeUtils.getDateFormat(dateFormat.value)?.format(Date(bean.endTime))
        // A local copy, so the overdue override below changes only the time colours and arrow,
        // while the badge above keeps the stored status.
        var taskDepStatus=bean.taskDepStatus
        // an expired task not in status 3 is shown in the overdue style (-1)
        if (bean.isExpired==1&&taskDepStatus!=3){
             taskDepStatus=-1
        }

        // Worked cases: `isExpired`=1 with status 2 becomes -1 and shows red; `isExpired`=1 with
        // status 3 stays 3 and shows grey; `isExpired`=0 with status 1 shows blue.
        when (taskDepStatus) {
            -1 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_red))
                holder.binding.itemTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                holder.binding.itemTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1111))
                holder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
            }
            0,3,4 -> {
                holder.binding.itemTaskIvJt.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.arrow_half_grey))
                holder.binding.itemTaskTimeStart.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                holder.binding.itemTaskTimeStart.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                holder.binding.itemTaskTimeEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                holder.binding.itemTaskTimeEnd.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
            }
            1,2 -> {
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
     * Holds the view binding created once per inflated row, so binds reuse the same views.
     */
    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemTaskSummarizeDetailBinding = ItemTaskSummarizeDetailBinding.bind(itemView)


    }

}
