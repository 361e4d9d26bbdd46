/*
 * Shows oral-practice tasks as cards with a title, cover image, time range and mode label, and
 * sends taps on a card to the listener given at construction. Each bind reads the OralTaskBean at
 * that position from the base adapter and rewrites every field, so a recycled view never keeps
 * text from an earlier task.
 */
package com.teldatro.train.ui.oral.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.OralTaskBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemOralTaskBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class OralTaskAdapter(mActivity: Activity, var onItemClickListener: OnItemClickListener?) :
    BaseRecyclerViewAdapter<OralTaskBean>(mActivity) {

    interface OnItemClickListener {
        fun onItemClick(task: OralTaskBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOralTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemOralTaskBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            // A null or blank project name is set to empty text on purpose, which clears whatever
            // title a recycled holder showed before.
            if (!TextUtils.isEmpty(item.projectName)) {
                binding.tvTaskTitle.text = item.projectName
            } else {
                binding.tvTaskTitle.text = ""
            }
            ImageLoader.load(mActivity, item.cover, binding.ivCover)
            // Only endTime picks the format: a task with an end time shows "start~end", for
            // example "startTime~endTime" joined by a tilde, and otherwise a fixed string resource
            // is shown in place of a range.
            if (null != item.endTime) {
                binding.tvTaskTime.text = "${item.startTime}~${item.endTime}"
            } else {
                binding.tvTaskTime.text = mActivity.getString(R.string.train_member_ship_message_all)
            }
            binding.tvTaskStatus.text = mActivity.getString(R.string.train_ai_oral_task_oral)
            // dialogueTipFlag picks the label: true gives the oral-practice string and false gives
            // the exam string.
            if (item.dialogueTipFlag) {
                binding.tvTaskStatus.text = mActivity.getString(R.string.train_ai_oral_task_oral)
            } else {
                binding.tvTaskStatus.text = mActivity.getString(R.string.train_ai_oral_task_exam)
            }
            binding.root.setOnClickListener {
                // The listener is read when the click happens, so replacing onItemClickListener
                // later also affects rows that are already bound.
                onItemClickListener?.onItemClick(item)
            }
        }
    }
}
