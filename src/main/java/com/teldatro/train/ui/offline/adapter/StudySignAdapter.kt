/*
 * Lists AttendBean training sessions for class sign-in. Each row shows the task name, the joined
 * lecturer names, the start–end time range, a status label and the place. Binding flows from
 * onBindViewHolder through the base bind into onUpdate, which reads the item at the position and
 * fills the views. A tap on a row passes that item to the OnTaskClick callback, and what happens
 * next is left entirely to the caller.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.AttendBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemStudySignBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 * 我要上课签到 适配器
 */

class StudySignAdapter(activity: Activity, var callback: OnTaskClick?) :
    BaseRecyclerViewAdapter<AttendBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStudySignBinding.inflate(
            LayoutInflater.from(
                mActivity
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).onUpdate(position)
    }

    interface OnTaskClick {
        fun onClickItem(bean: AttendBean)
    }

    inner class ViewHolder(var binding: ItemStudySignBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reusable buffer owned by this view holder. onUpdate clears it before each join, so names
         * from a previous bind never leak into the current row.
         */
        val sb = StringBuilder()

        fun onUpdate(position: Int) {
            val item = getItem(
                position
            )
            //活动名称
            binding.tvActivityName
                .text = item.taskName

            //讲师名称
            if (!ListUtils.isEmpty(
                    item.lecturer
                )
            ) {
                sb.clear()
                val size: Int = item.lecturer.size
                // Each name is followed by "、", so the last separator is cut off below. For
                // lecturers A and B the buffer holds "A、B、" and the text becomes "A、B". The
                // non-empty check ensures at least one separator is present, so length - 1 is
                // never negative.
                for (i in 0 until size) {
                    sb.append(
                        item.lecturer[i].lecturerName
                    )
                        .append("、")
                }
                binding.tvLectureName
                    .text = sb.toString().substring(
                    0,
                    sb.toString().length - 1
                )

            } else {
                // An empty lecturer list, as judged by ListUtils.isEmpty, clears the field so a
                // recycled row shows no stale names.
                binding.tvLectureName
                    .text = ""

            }
            //培训时间段
            binding.tvActivityTime
                .text = String.format(
                mActivity
                    .getString(
                        R.string.train_str_project_time
                    ), TimeUtil.stampToDate7(
                    item.startTime
                ),
                TimeUtil.stampToDate7(
                    item.endTime
                ),
            )
            // Status 0 shows the label in color_B2B2B2 and status 1 in main_text_yellow_color,
            // each with its own status string. Status 2 hides the label.
            when (item.status) {
                //未开始
                0 -> {
                    binding.tvActivityStatus.visibility = View.VISIBLE
                    binding.tvActivityStatus.text = mActivity
                        .getString(R.string.train_task_self_status_default)
                    binding.tvActivityStatus
                        .setTextColor(
                            ContextCompat
                                .getColor(
                                    mActivity,
                                    R.color.color_B2B2B2
                                )
                        )
                }
                //进行中
                1 -> {
                    binding.tvActivityStatus.visibility = View.VISIBLE
                    binding.tvActivityStatus.text = mActivity
                        .getString(R.string.train_task_self_status_doing)
                    binding.tvActivityStatus
                        .setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )

                }
                //已结束
                2 -> {
                    binding.tvActivityStatus.visibility = View.GONE
                }
            }

            //培训地点
            binding.tvActivityPlace
                .text = item.taskPlace

            //点击跳转
            itemView.setOnClickListener {
                // The click captures the item bound at this time. Setting the listener on every
                // bind keeps it in step with recycled rows, and a null callback makes the tap do
                // nothing.
                callback?.onClickItem(
                    item!!
                )
            }

        }
    }
}
