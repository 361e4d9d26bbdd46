/*
 * Lists TaskForwardInfo records through BaseRecyclerViewHolderAdapter, which supplies mList and
 * mActivity. onCreateViewHolder inflates ItemTaskForwardRecordBinding for each row.
 * onBindViewHolder rebinds that layout from the holder's itemView and fills it: the creator name
 * in bold inside a formatted string, the creation time, an executor line built from remark, and
 * the forwarded task name. Tapping the task name opens TaskDetailActivity with the forwarded
 * task's id and its start and end times, and the divider is hidden on the last row.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskDetailActivity
import com.teldatro.libtask.databinding.ItemTaskForwardRecordBinding
import com.teldatro.model.calendar.TaskForwardInfo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.IntentUtils

class TaskForwardRecordAdapter(activity: Activity?) :
    BaseRecyclerViewHolderAdapter<TaskForwardInfo, TaskForwardRecordAdapter.ForwardViewHolder>(activity) {

    private lateinit var binding: ItemTaskForwardRecordBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForwardViewHolder {
        binding = ItemTaskForwardRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ForwardViewHolder(binding.root)
    }

    inner class ForwardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ForwardViewHolder, position: Int) {
        // Bind to the views of this holder, not the most recently inflated item
        val binding = ItemTaskForwardRecordBinding.bind(holder.itemView)
        /**
         * mList elements are cast to TaskForwardInfo, so any other element type fails here with a
         * ClassCastException.
         */
        val recordBean = mList[position] as TaskForwardInfo
        val spannableUserName = SpannableString(mActivity.getString(R.string.lib_task_task_has_forward, recordBean.creatorName))
        /**
         * Bolds the first creatorName.length characters of the formatted string. That covers
         * exactly the name only when the string resource puts the name at its start.
         */
        spannableUserName.setSpan(StyleSpan(Typeface.BOLD), 0, recordBean.creatorName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvUserName.text = spannableUserName
        binding.tvTime.text = recordBean.createTime
        binding.tvExecutor.text = mActivity.getString(R.string.lib_task_task_point_executor, recordBean.remark)
        // 转发的任务名
        binding.tvTaskName.text = recordBean.forwardTaskName
        binding.tvTaskName.setOnClickListener { v: View? ->
            val bundle = Bundle()
            // These extra keys are what TaskDetailActivity receives in the bundle passed to
            // IntentUtils.readyGo.
            bundle.putInt("INTENT_TASK_ID", recordBean.forwardTaskId)
            bundle.putString("INTENT_TASK_START_TIME", recordBean.forwardStartTime)
            bundle.putString("INTENT_TASK_END_TIME", recordBean.forwardEndTime)
            IntentUtils.readyGo(mActivity, TaskDetailActivity::class.java, bundle)
        }
        /**
         * With three records, positions 0 and 1 show the divider and position 2 hides it. Both
         * branches set visibility, so recycled rows stay correct.
         */
        if (position == mList.size - 1) {
            binding.viewLine.visibility = View.GONE
        } else {
            binding.viewLine.visibility = View.VISIBLE
        }
    }
}
