/*
 * Adapts a mixed list of task child entries for a RecyclerView. Entries with an empty task name
 * become executor rows (avatar, name, status badge), and the rest become child-task rows (name,
 * end time, remark). getItemViewType picks the row kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it by checking which holder class it got. A click on an
 * executor row goes to the TaskExecutorInterface passed in, unless that executor's status is 0. An
 * exception while binding an executor row ends in a toast rather than a crash.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.model.calendar.TaskChildDetailWithUser
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity serves as the context for resources and image loading, and mTaskExecutorInterface
 * receives the executor row clicks.
 */
class TaskChildExecutorAdapter(activity: Activity, private val mTaskExecutorInterface: TaskExecutorInterface)
  : BaseRecyclerViewHolderAdapter<TaskChildDetailWithUser, androidx.recyclerview.widget.RecyclerView.ViewHolder>(activity) {
  private var mContext: Context = activity
  /**
   * Holds the status labels, indexed by taskStatus; it is reloaded from resources on every
   * executor bind before it is read.
   */
  private lateinit var status: Array<String>
  private var statusColors: TypedArray? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    // The viewType comes from getItemViewType: TYPE_USER inflates the executor layout, and any
    // other value inflates the child detail layout.
    if (viewType == TYPE_USER) {
      return ExecutorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_task_child_executor, parent, false))
    }
    return ChildDetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_task_child_detail, parent, false))
  }

  override fun getItemViewType(position: Int): Int {
    val child = mList[position]
    // A single list holds both kinds of entry, and an entry with an empty task name counts as an
    // executor row, so the order of mList decides where executors and child tasks appear.
    return if (StringUtils.isEmpty(child?.taskName)) TYPE_USER else TYPE_TITLE
  }

  override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    if (holder is ExecutorViewHolder) {
      val executor = getItem(position)!!.user

      try {
        status = mContext.resources.getStringArray(R.array.task_detail_status)
        statusColors = mContext.resources.obtainTypedArray(R.array.task_detail_status_color)
        statusColors?.recycle()
        if (StringUtils.isEmpty(executor?.userPicture)) {
          holder.mExecutorImage.visibility = View.GONE
          holder.mExecutorImageText.visibility = View.VISIBLE
          holder.mExecutorImageText.text = executor?.userName
          // The fallback avatar colour comes from ColorEnum, keyed by StringUtils.getLastInt of
          // the user id, or 1 when there is no id, so a given user gets the same colour on every
          // bind.
          holder.mExecutorImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(
                  if (executor?.userId == null) 1 else StringUtils.getLastInt(executor.userId.toString()))))
        } else {
          holder.mExecutorImage.visibility = View.VISIBLE
          holder.mExecutorImageText.visibility = View.GONE
          ImageLoader.loadCircle(mContext, executor?.userPicture, holder.mExecutorImage, R.drawable.my_face)
        }
        // The signed-in user is labelled with the "me" string in red instead of their name.
        if (executor?.userId == AppDataAttach.getUser()?.id) {
          holder.mExecutorName.text = mContext.resources.getString(R.string.lib_task_summary_me)
          holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
        } else {
          holder.mExecutorName.text = executor?.userName
          holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
        }
        // A null status falls back to index 0, and a status outside the array throws, which the
        // catch below turns into the data error toast.
        holder.mStatus.text = status[executor?.taskStatus ?: 0]
        // Each listed status sets both the text colour and the badge background. Only status 1 can
        // also swap the label, to the refused text.
        when (executor?.taskStatus) {
          1 -> {
            // a task sent back at least once is shown as refused
            if ((executor?.regressesCount ?: 0) > 0) {
              holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
              holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
              holder.mStatus.text = mContext.getString(R.string.lib_task_task_refuse)
            } else {
              holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF208BEE))
              holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
            }
          }
          2 -> {
            holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9900))
            holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
          }
          0 -> {
            holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
            holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
          }
          3 -> {
            holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
            holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
          }
        }
        // The listener is set again on each bind, so it captures the executor of the current
        // position. A status of 0 makes the click do nothing.
        holder.mExecutorLayout.setOnClickListener {
          if (executor?.taskStatus == 0) {
            return@setOnClickListener
          }
          mTaskExecutorInterface.onExecutorClicked(executor!!)
        }
      } catch (e: Exception) {
        // Binding stops at the first failing step, so the row may be only partly filled when this
        // toast shows.
        CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))

      }
    } else if (holder is ChildDetailViewHolder) {
      val child = mList[position]
      holder.mTaskName.text = child!!.taskName
      // Only an isExpired value of exactly 1 gives the red, bold end-time badge; any other value
      // resets the plain look, which a recycled view needs.
      if (child.isExpired == 1) {
        holder.mTaskEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
        holder.mTaskEndTime.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
        holder.mTaskEndTime.typeface = Typeface.DEFAULT_BOLD
      } else {
        holder.mTaskEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F))
        holder.mTaskEndTime.background = ContextCompat.getDrawable(mActivity, R.drawable.transparent)
        holder.mTaskEndTime.typeface = Typeface.DEFAULT
      }
      // The endTime is read as epoch milliseconds and formatted as month/day hour:minute in the
      // device time zone; for example, 0 gives 01/01 00:00 on a device set to UTC.
      holder.mTaskEndTime.text = mActivity.getString(R.string.lib_task_task_end_time,
              SimpleDateFormat("MM/dd HH:mm").format(Date(child.endTime.toLong())))
      holder.mTaskDetail.text = child.remark
    }
  }

  /**
   * Finds the child-task row views once when the holder is created, so binding only sets text and
   * styles.
   */
  inner class ChildDetailViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    var mTaskName: TextView = itemView.findViewById(R.id.tv_task_name)
    var mTaskEndTime: TextView = itemView.findViewById(R.id.tv_time)
    var mTaskDetail: TextView = itemView.findViewById(R.id.tv_task_detail)
    var mChildTask: ConstraintLayout = itemView.findViewById(R.id.cl_root)
  }


  /**
   * Finds the executor row views once, so they are not looked up again on each bind.
   */
  inner class ExecutorViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
    var mExecutorLayout: LinearLayout = itemView.findViewById(R.id.task_detail_executor_container)
    var mExecutorImageLayout: FrameLayout = itemView.findViewById(R.id.task_detail_executor_image_layout)
    var mExecutorImage: AppCompatImageView = itemView.findViewById(R.id.task_detail_executor_image)
    var mExecutorImageText: CircleTextView = itemView.findViewById(R.id.task_detail_executor_image_text)
    var mExecutorName: TextView = itemView.findViewById(R.id.task_detail_executor_name)
    var mStatus: TextView = itemView.findViewById(R.id.task_detail_executor_status)
  }

  /**
   * Values that getItemViewType returns and onCreateViewHolder compares against.
   */
  companion object {
    const val TYPE_TITLE = 0
    const val TYPE_USER = 1
  }

}
