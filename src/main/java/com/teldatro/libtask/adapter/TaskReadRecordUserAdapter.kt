/*
 * Binds TaskUsersVo users to rows of item_task_read_record_user, each with an avatar, a name, a
 * status line and a divider. A row shows either a circular picture loaded from userPicture or,
 * when that string is empty, a CircleTextView with the name on a color derived from the user id.
 * The row whose userId matches the logged-in user from AppDataAttach gets the "me" string in red
 * instead of the name. The constructor's type decides whether the status text is filled.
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

class TaskReadRecordUserAdapter(activity: Activity, private val type: Int) : BaseRecyclerViewHolderAdapter<TaskUsersVo, TaskReadRecordUserAdapter.ReadUserHolder>(activity) {

    private val mContext: Context = activity

    /**
     * Values for the constructor's type; only TYPE_ONCE_PASS changes what onBindViewHolder shows.
     */
    companion object {
        @JvmField
        var TYPE_READ_RECORD = 0             //已读记录
        @JvmField
        var TYPE_ONCE_PASS = 1               //一审通过
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadUserHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_read_record_user, parent, false)
        return ReadUserHolder(view)
    }

    override fun onBindViewHolder(holder: ReadUserHolder, position: Int) {
        val model = getItem(position) as TaskUsersVo
        // Both branches set the visibility of the image and the text circle together, so a reused
        // holder never shows both at once.
        if (!StringUtils.isEmpty(model.userPicture)) {
            holder.userImage.visibility = View.VISIBLE
            holder.userNameCircleTv.visibility = View.GONE
            ImageLoader.loadCircle(mContext, model.userPicture, holder.userImage, R.drawable.my_face)
        } else {
            holder.userImage.visibility = View.GONE
            holder.userNameCircleTv.visibility = View.VISIBLE
            holder.userNameCircleTv.text = model.userName
            // With no userId the color index is 1; otherwise StringUtils.getLastInt on the id's
            // string gives the index, so the background follows the id rather than the row
            // position.
            holder.userNameCircleTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(if (model.userId == null) 1 else StringUtils.getLastInt(model.userId.toString()))))
        }

        val userId = model.userId
        val user = AppDataAttach.getUser()
        // With no logged-in user, user?.id is null, so a row whose userId is also null gets the
        // "me" label.
        if (userId == user?.id) {
            holder.userNameTv.text = mContext.resources.getString(R.string.lib_task_summary_me)
            holder.userNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
        } else {
            holder.userNameTv.text = model.userName
            holder.userNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }

        if (type == TYPE_ONCE_PASS) {
            holder.userStatusTv.text = mContext.resources.getString(R.string.lib_task_task_status_need_check)
        }

        // Only the last row hides its divider; other rows set it visible again because holders are
        // reused.
        if (position == itemCount - 1) {
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }

    }

    inner class ReadUserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userImage: AppCompatImageView = itemView.findViewById(R.id.task_detail_executor_image)
        var userNameCircleTv: CircleTextView = itemView.findViewById(R.id.task_detail_executor_image_text)
        var userNameTv: TextView = itemView.findViewById(R.id.task_detail_executor_name)
        var userStatusTv: TextView = itemView.findViewById(R.id.task_detail_executor_status)
        var viewLine: View = itemView.findViewById(R.id.view_line)
    }

}
