/*
 * Lists task users as rows with an avatar, a name line, an optional agent line and a divider. Rows
 * come from getItem in BaseRecyclerViewHolderAdapter. A picture URL selects an image avatar loaded
 * as a circle; otherwise a CircleTextView shows shortName or userName on a color from ColorEnum.
 * When agentUserId is positive, the main name shows the agent and the agent line names the
 * represented user. Matching the signed-in user from AppDataAttach.getUser() swaps in the "me"
 * string. InspectorViewHolder looks up every view once, in its constructor.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

class TaskInspectorAdapter(activity: Activity) :
    BaseRecyclerViewHolderAdapter<TaskUsersVo, TaskInspectorAdapter.InspectorViewHolder>(activity) {

    /**
     * Keeps the activity as a Context for image loading, colors and strings.
     */
    private val mContext: Context = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectorViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_task_inspector_list, parent, false)
        return InspectorViewHolder(v)
    }

    override fun onBindViewHolder(holder: InspectorViewHolder, position: Int) {
        val bean = getItem(position)

        // Exactly one of the image avatar and the text avatar is visible per row. Both are set in
        // each branch, so recycled rows never show both.
        if (!StringUtils.isEmpty(bean.userPicture)) {
            holder.userImage.visibility = View.VISIBLE
            holder.userNameCircleTv.visibility = View.GONE
            ImageLoader.loadCircle(mContext, bean.userPicture, holder.userImage, R.drawable.my_face)
        } else {
            holder.userImage.visibility = View.GONE
            holder.userNameCircleTv.visibility = View.VISIBLE
            // Falls back to userName when shortName is empty.
            holder.userNameCircleTv.text =
                if (!StringUtils.isEmpty(bean.shortName)) bean.shortName else bean.userName
            holder.userNameCircleTv.setBackgroundColor(
                Color.parseColor(
                    ColorEnum.getColor(
                        if (bean.userId == null) 1 else StringUtils.getLastInt(bean.userId.toString())
                    )
                )
            )
        }
        // Only a non-null id greater than zero counts as an agent. Zero or a negative id takes the
        // plain branch.
        if (bean.agentUserId != null && bean.agentUserId!! > 0) {
            holder.llAgentLayout.visibility = View.VISIBLE
            holder.userNameTv.text = bean.agentUserName
            holder.userNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
            // If AppDataAttach.getUser() returns null, the right side is null, and the test holds
            // only when userId is also null.
            if (bean.userId == AppDataAttach.getUser()?.id) {
                holder.tvAgentName.text = mContext.resources.getString(R.string.lib_task_summary_me)
            } else {
                holder.tvAgentName.text = bean.userName
            }
        } else {
            // Without an agent, the name line alone marks the signed-in user, with the "me" string
            // in color_FF1111. Every other user's name is drawn in text_333333.
            holder.llAgentLayout.visibility = View.GONE
            if (bean.userId == AppDataAttach.getUser()?.id) {
                holder.userNameTv.text = mContext.resources.getString(R.string.lib_task_summary_me)
                holder.userNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
            } else {
                holder.userNameTv.text = bean.userName
                holder.userNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333))
            }
        }
        // The last row, at position itemCount - 1, hides its divider and every other row shows it.
        if (position == itemCount - 1) {
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
    }

    inner class InspectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userImage: AppCompatImageView
        var userNameCircleTv: CircleTextView
        var userNameTv: TextView
        var viewLine: View
        var llAgentLayout: View
        var tvAgentName: TextView

        /**
         * The view ids must exist in item_task_inspector_list, the layout inflated in
         * onCreateViewHolder.
         */
        init {
            userImage = itemView.findViewById(R.id.task_detail_executor_image)
            userNameCircleTv = itemView.findViewById(R.id.task_detail_executor_image_text)
            userNameTv = itemView.findViewById(R.id.task_detail_executor_name)
            viewLine = itemView.findViewById(R.id.view_line)
            llAgentLayout = itemView.findViewById(R.id.ll_agent_layout)
            tvAgentName = itemView.findViewById(R.id.tv_agent_name)
        }
    }
}
