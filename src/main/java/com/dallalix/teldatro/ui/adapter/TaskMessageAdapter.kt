/*
 * Lists task messages and handles taps: a message whose task is marked deleted is removed from the
 * list on the spot, and any other message opens its task through NotificationSwitchUtils. Rows
 * bind from the base adapter's mList. After a removal the listener gets the message id and the
 * remaining count.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.activity.TaskMessageActivity
import com.dallalix.teldatro.utils.NotificationSwitchUtils
import com.teldatro.model.calendar.TaskMessage
import com.teldatro.model.calendar.TaskVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.ToastUtil

class TaskMessageAdapter(activity: Activity?, private val listener: TaskMessageActivity.IMessageAdapterListener) :
    BaseRecyclerViewHolderAdapter<TaskMessage, TaskMessageAdapter.TaskMessageViewHolder?>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskMessageViewHolder {
        return TaskMessageViewHolder(
            LayoutInflater.from(mActivity)
                .inflate(R.layout.item_task_message, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TaskMessageViewHolder, position: Int) {
        val message = mList[position]!!
        holder.taskName.text = message.taskName
        holder.taskDetail.text = message.content
        // Keeps the first ten characters and turns each dash into a slash, so a yyyy-MM-dd prefix
        // shows as yyyy/MM/dd.
        val s = message.createTime.substring(0, 10)
        holder.taskDate!!.text = s.replace("-", "/")
        holder.itemView.setOnClickListener {
            // isDelete is compared as the string "1".
            if (message.isDelete == "1") {
                mList.removeAt(position)
                notifyItemRemoved(position)
                // The rows after the removed one are rebound because each click handler captured
                // its position at bind time.
                notifyItemRangeChanged(position, mList.size)
                ToastUtil.showToast(holder.itemView.context, R.string.taks_not_exist)
                listener.updateMessage(message.id, mList.size)
                return@setOnClickListener
            }
            val taskVo = TaskVo()
            // A positive updateTaskId takes precedence; when it is null or not above zero,
            // objectId is used, e.g. "0" falls back to objectId.
            taskVo.taskId =
                if (message.updateTaskId != null && message.updateTaskId.toInt() > 0) message.updateTaskId.toInt() else message.objectId.toInt()
            taskVo.startTime = message.startTime
            taskVo.endTime = message.endTime
            NotificationSwitchUtils.switchMission(
                mActivity, taskVo, message
                    .id, false
            )
        }
    }

    inner class TaskMessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var taskName: TextView = itemView.findViewById(R.id.tv_task_name)

        var taskDetail: TextView = itemView.findViewById(R.id.tv_task_detail)

        var taskDate: TextView? = itemView.findViewById(R.id.tv_task_date)

    }

}
