/*
 * Shows and edits a list of reminder times for a task. Each row shows the shared content text and
 * a duration whose unit comes from notifyType, and row taps and delete taps are reported through
 * ICallBack. When isModify is true, taps only show a toast and the delete icon is hidden.
 * Otherwise rows can be edited through onModify and removed in place. addData appends new entries
 * and animates the insertion.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemNotifyTimeListBinding
import com.teldatro.model.calendar.TaskMessageNotifyTimeBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.ToastUtil

class TaskNotifyTimeAdapter(activity: Activity?, private val mCallBack: ICallBack, private val isModify: Boolean, private val content: String) : BaseRecyclerViewHolderAdapter<TaskMessageNotifyTimeBean?, TaskNotifyTimeAdapter.TimeViewHolder>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_notify_time_list, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.binding.tvContent.text = content
        val item: TaskMessageNotifyTimeBean = getItem(position)!!
        // notifyType 1 labels the duration in minutes, 2 in hours and 3 in days, and any other
        // type leaves the time text empty.
        if (item.notifyType == 1) {
            holder.binding.tvTime.text = item.duration.toString() + " " + mActivity!!.getString(R.string.lib_task_minute)
        } else if (item.notifyType == 2) {
            holder.binding.tvTime.text = item.duration.toString() + " " + mActivity!!.getString(R.string.lib_task_hour_str)
        } else if (item.notifyType == 3) {
            holder.binding.tvTime.text = item.duration.toString() + " " + mActivity!!.getString(R.string.lib_task_day_str)
        } else {
            holder.binding.tvTime.text = ""
        }
        holder.binding.llRoot.setOnClickListener(View.OnClickListener {
            //不允许修改
            if (isModify) {
                ToastUtil.showToast(mActivity, mActivity!!.getString(R.string.lib_task_task_can_not_modify, ""))
                return@OnClickListener
            }
            mCallBack.onModify(item, position)
        })
        if (isModify) {
            holder.binding.ivDelete.visibility = View.GONE
        } else {
            holder.binding.ivDelete.visibility = View.VISIBLE
        }
        holder.binding.ivDelete.setOnClickListener {
            // The removal uses the position captured at bind time, so the later rows are rebound:
            // with four items, deleting index 1 leaves three and rebinds positions 1 and 2, giving
            // their listeners their new indexes.
            mList!!.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, mList!!.size - position)
            // The callback runs after the list has changed, so index is the removed position, not
            // a current one.
            mCallBack.onDelete(item, position)
        }
    }

    fun addData(time: TaskMessageNotifyTimeBean) {
        mList!!.add(time)
        // The new item is at the last index, so only that slot is announced.
        notifyItemInserted(mList!!.size - 1)
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemNotifyTimeListBinding
        init {
            binding = ItemNotifyTimeListBinding.bind(itemView)
        }
    }

    interface ICallBack {
        fun onDelete(time: TaskMessageNotifyTimeBean, index: Int)
        fun onModify(time: TaskMessageNotifyTimeBean, index: Int)
    }
}
