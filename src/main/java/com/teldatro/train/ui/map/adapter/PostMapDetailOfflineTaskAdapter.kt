/*
 * Fills list rows with offline task records. Each row shows a hyphen-joined title, a place or a
 * placeholder text, and the lecturer names joined by "、". It also shows a time range with a
 * colored personal-status label, and a pass or not-pass marker taken from taskStatus.
 * onCreateViewHolder inflates the row through view binding. onBindViewHolder first calls the base
 * class, then calls updateDetail, which reads the record at that position from the base adapter.
 * Tapping a row passes the record it shows to the optional callback.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.OffRec
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOfflineTaskRecordBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 * The callback is a nullable public var. It is read only when a row is tapped, so assigning a new
 * one later also changes rows that are already bound.
 */
class PostMapDetailOfflineTaskAdapter(activity: Activity, var callback: ClickCallBack?) :
    BaseRecyclerViewAdapter<OffRec>(activity) {

    interface ClickCallBack {
        fun clickFunc(bean: OffRec)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOfflineTaskRecordBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast relies on every holder coming from this adapter's onCreateViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(val binding: ItemOfflineTaskRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One builder belongs to each holder and is reused across binds. It is cleared at the
         * start of the lecturer step so that names from a recycled row do not carry over.
         */
        val sb = StringBuilder()

        fun updateDetail(position: Int) {
            val bean = getItem(position)
            // Empty parts are skipped. For example, taskName "A", an empty taskOrganize and
            // addContent "C" build "A-C-", which becomes "A-C" after trimming. If all three parts
            // are empty the result is "" and maxOf keeps the substring end at 0.
            var taskName = ""
            if (!TextUtils.isEmpty(bean.taskName)) {
                taskName = taskName + bean.taskName + "-"
            }

            if (!TextUtils.isEmpty(bean.taskOrganize)) {
                taskName = taskName + bean.taskOrganize + "-"
            }

            if (!TextUtils.isEmpty(bean.addContent)) {
                taskName = taskName + bean.addContent + "-"
            }
            // Drop the trailing separator, if any part was added
            binding.tvOfflineTaskName.text = taskName.substring(0, maxOf(taskName.length - 1, 0))

            if (!TextUtils.isEmpty(bean.taskPlace)) {
                binding.tvOfflineTaskPlace.text = bean.taskPlace
            } else {
                binding.tvOfflineTaskPlace.text = mActivity.getString(R.string.train_not_yet_have_offline_place)
            }

            // The emptiness guard ensures at least one separator was appended, so sb.length - 1 is
            // never negative. For example, lecturers "X" and "Y" give "X、Y、", which becomes "X、Y".
            if (!ListUtils.isEmpty(bean.lecturerList)) {
                sb.apply {
                    setLength(0)
                    for (j in 0 until bean.lecturerList.size) {
                        append(bean.lecturerList[j].lecturerName).append("、")
                    }
                    binding.tvLectureName.text = sb.substring(0, sb.length - 1)
                }

            } else {
                binding.tvLectureName.text = ""
            }

            // The time range needs both timestamps. If either one is null, the status label is
            // hidden and a placeholder text replaces the range.
            if (null != bean.startTime && null != bean.endTime) {
                binding.tvOfflineTaskStatusLimit.visibility = View.VISIBLE
                binding.tvOfflineTaskTimeLimit.text = String.format(
                    mActivity.getString(R.string.train_str_project_time),
                    TimeUtil.stampToDate7(bean.startTime),
                    TimeUtil.stampToDate7(bean.endTime)
                )
                // Only taskSelfStatus values 0, 1 and 2 set the label's text and color. Any other
                // value leaves the text and color from the view's previous bind, while the label
                // is still made visible.
                when (bean.taskSelfStatus) {
                    0 -> {
                        binding.tvOfflineTaskStatusLimit.text =
                            mActivity.getString(R.string.train_task_self_status_default)
                        binding.tvOfflineTaskStatusLimit.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    }
                    1 -> {
                        binding.tvOfflineTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_doing)
                        binding.tvOfflineTaskStatusLimit.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    }
                    2 -> {
                        binding.tvOfflineTaskStatusLimit.text = mActivity.getString(R.string.train_task_self_status_ended)
                        binding.tvOfflineTaskStatusLimit.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.check_center_unselected_color
                            )
                        )
                    }
                    else -> {

                    }
                }
            } else {
                binding.tvOfflineTaskStatusLimit.visibility = View.GONE
                binding.tvOfflineTaskTimeLimit.text = mActivity.getString(R.string.train_not_yet_have_offline_time)
            }

            // Every branch sets both views. A value of 3 shows only the not-pass text, 4 shows
            // only the pass icon, and any other value hides both, so a recycled row always gets
            // reset.
            when (bean.taskStatus) {
                3 -> {
                    binding.tvProjectNotPass.visibility = View.VISIBLE
                    binding.ivProjectOfflineTaskPass.visibility = View.GONE
                }

                4 -> {
                    binding.tvProjectNotPass.visibility = View.GONE
                    binding.ivProjectOfflineTaskPass.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvProjectNotPass.visibility = View.GONE
                    binding.ivProjectOfflineTaskPass.visibility = View.GONE
                }
            }
            // The listener is replaced on each bind and captures this bind's record. A tap
            // therefore reports the record the row currently shows.
            itemView.setOnClickListener {
                callback?.clickFunc(bean)
            }
        }
    }
}
