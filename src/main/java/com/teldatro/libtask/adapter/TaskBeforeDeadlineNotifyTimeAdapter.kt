/*
 * Lists reminder times before a task deadline, each row showing a shared content string and a
 * duration with its unit, and passes edits and deletions to the caller through ICallBack. The rows
 * come from mList, which BaseRecyclerViewHolderAdapter provides. addData appends to it and the
 * delete icon removes from it, each followed by the matching notify call so the RecyclerView stays
 * in step. When isModify is true the list is locked: tapping a row shows a toast instead of
 * editing, and the delete icon is hidden.
 */
package com.teldatro.libtask.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemNotifyTimeListBinding
import com.teldatro.model.calendar.TaskMessageBeforeDeadlineNotifyTimeBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.ToastUtil

class TaskBeforeDeadlineNotifyTimeAdapter(
    activity: Activity,
    private val mCallBack: ICallBack,
    private val isModify: Boolean,
    private val content: String
) :
    BaseRecyclerViewHolderAdapter<TaskMessageBeforeDeadlineNotifyTimeBean, TaskBeforeDeadlineNotifyTimeAdapter.TimeViewHolder>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeViewHolder {
        return TimeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notify_time_list, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {

        holder.binding.tvContent.text = content
        getItem(position).apply {
            // notifyType picks the unit: 1 and 5 are minutes, 2 and 6 hours, 3 and 7 days, and any
            // other type leaves the time blank. For example, type 6 with duration 2 shows 2
            // followed by the hour string.
            when (this.notifyType) {
                1 -> {
                    holder.binding.tvTime.text =
                        "${this.duration} ${mActivity.getString(R.string.lib_task_minute)}"
                }
                2, 6 -> {
                    holder.binding.tvTime.text =
                        "${this.duration} ${mActivity.getString(R.string.lib_task_hour_str)}"
                }
                3, 7 -> {
                    holder.binding.tvTime.text =
                        "${this.duration} ${mActivity.getString(R.string.lib_task_day_str)}"
                }
                5 -> {
                    holder.binding.tvTime.text =
                        "${this.duration} ${mActivity.getString(R.string.lib_task_minute)}"
                }
                else -> {
                    holder.binding.tvTime.text = ""
                }
            }

            // When locked, the toast's format string gets an empty argument. Otherwise onModify
            // receives the bean and the position captured at this bind.
            holder.binding.llRoot.setOnClickListener {
                if (isModify) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(
                            R.string.lib_task_task_can_not_modify,
                            ""
                        )
                    )
                    return@setOnClickListener
                }
                mCallBack.onModify(this, position)
            }

            if (isModify) {
                holder.binding.ivDelete.visibility = View.GONE
            } else {
                holder.binding.ivDelete.visibility = View.VISIBLE
            }

            // position is the one captured at bind time. notifyItemRangeChanged rebinds the rows
            // after it so their listeners get the shifted positions. For example, deleting index 1
            // of 4 leaves a size of 3 and rebinds 2 rows starting at index 1. onDelete runs after
            // the removal with the old index.
            holder.binding.ivDelete.setOnClickListener {
                mList.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, mList.size - position)
                mCallBack.onDelete(this, position)
            }

        }
    }

    /**
     * The item goes on the end and its new last index is notified, so a list of 3 gets the item at
     * index 3.
     */
    fun addData(time: TaskMessageBeforeDeadlineNotifyTimeBean) {
        mList.add(time)
        notifyItemInserted(mList.size - 1)
    }

    interface ICallBack {
        fun onModify(time: TaskMessageBeforeDeadlineNotifyTimeBean, index: Int)
        fun onDelete(time: TaskMessageBeforeDeadlineNotifyTimeBean, index: Int)

    }

    /**
     * Binds to the view that onCreateViewHolder already inflated instead of inflating a second
     * one.
     */
    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemNotifyTimeListBinding =
            ItemNotifyTimeListBinding.bind(itemView)
    }


}
