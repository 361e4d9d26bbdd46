/*
 * Binds task records to rows showing the task name, a status badge and the deadline, submission
 * and pass times, all read from one entry of the task's user list chosen by currentUserId.
 * setUserId should be called before the list is shown, since the id starts at 0. Status codes 0 to
 * 4 pick the badge styling, and the badge text comes from the task_detail_status array indexed by
 * the code. Row taps go to the TaskCallback passed in, and exceptions during binding are logged
 * instead of thrown.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.iview.TaskCallback
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import java.text.SimpleDateFormat
import java.util.Date

class TaskDetailedListAdapter(private val activity: Activity, private val taskCallback: TaskCallback) : BaseRecyclerViewHolderAdapter<TaskDetailVo, TaskDetailedListAdapter.TaskDetailedListHolder>(activity) {

    /**
     * Reloaded from resources on each bind that has a status, so it is always set before it is
     * read.
     */
    private lateinit var statusArr: Array<String>

    /**
     * Id of the user whose entry in taskUsersList supplies the row's status and times; stays 0
     * until setUserId is called.
     */
    private var currentUserId: Int? = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDetailedListHolder {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_task_detailed_list, parent, false)
        return TaskDetailedListHolder(itemView)
    }

    override fun onBindViewHolder(holder: TaskDetailedListHolder, position: Int) {
        val bean = mList[position]
        if (bean != null) {
            try {
                // Rows whose task has no users keep whatever the recycled view showed before,
                // because nothing below runs for them.
                if (!ListUtils.isEmpty(bean.taskUsersList)) {
                    // Starts with the first user entry and is overwritten by every entry whose id
                    // equals currentUserId, so the last match wins and the first entry is the
                    // fallback.
                    var createUserVo: TaskUsersVo = bean!!.taskUsersList[0]
                    bean.taskUsersList.forEach {
                        if (it.id==currentUserId){
                            createUserVo = it
                        }
                    }
                    val status = createUserVo.taskStatus
                    holder.mName.text = bean.taskName
                    //截止时间
                    if (createUserVo.endTime != null) {
                        holder.mDeadLineTime.text = getYearShowSDF(createUserVo.endTime).format(createUserVo.endTime)
                    } else {
                        holder.mDeadLineTime.text = "-"
                    }
                    //完成时间
                    val time: Date = createUserVo.finishTime ?: Date()
                    if (createUserVo.endTime == null || time.compareTo(createUserVo.endTime) <= 0) {
                        holder.mDeadLineTime.setTextColor(ContextCompat.getColor(activity, R.color.colorTextG4))
                        holder.mDeadLineTime.setTypeface(null, Typeface.NORMAL)
                    } else {
                        holder.mDeadLineTime.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                        holder.mDeadLineTime.setTypeface(null, Typeface.BOLD)
                    }
                    //提交时间
                    if (createUserVo.createTime != null && (status == 2 || status == 3)) {
                        holder.mSubmitTime?.text = getYearShowSDF(createUserVo.createTime.time.toString()).format(createUserVo.createTime)
                    } else {
                        holder.mSubmitTime?.text = "-"
                    }
                    //通过时间
                    if (createUserVo.finishTime != null && status == 3) {
                        holder.mPassTime?.text = getYearShowSDF(createUserVo.finishTime).format(createUserVo.finishTime)
                    } else {
                        holder.mPassTime?.text = "-"
                    }
                    // Codes outside 0 to 4 change neither colour nor background, so a recycled
                    // view keeps the previous row's badge styling.
                    when (status) {
                        0 -> {
                            holder.mStatus.setTextColor(ContextCompat.getColor(activity,R.color.colorTextG4))
                            holder.mStatus.background = ContextCompat.getDrawable(activity,R.drawable.bg_circle_corner_light_grey)
                        }
                        1 -> {
                            holder.mStatus.setTextColor(ContextCompat.getColor(activity,R.color.color_FF208BEE))
                            holder.mStatus.background = ContextCompat.getDrawable(activity,R.drawable.bg_circle_corner_light_blue)
                        }
                        2 -> {
                            holder.mStatus.setTextColor(ContextCompat.getColor(activity,R.color.color_FF9900))
                            holder.mStatus.background = ContextCompat.getDrawable(activity,R.drawable.bg_circle_corner_light_yellow)
                        }
                        3 -> {
                            holder.mStatus.setTextColor(ContextCompat.getColor(activity,R.color.color_FFB2B2B2))
                            holder.mStatus.background = ContextCompat.getDrawable(activity,R.drawable.bg_circle_corner_light_grey)
                        }
                        4 -> {
                            holder.mStatus.setTextColor(ContextCompat.getColor(activity,R.color.white))
                            holder.mStatus.background = ContextCompat.getDrawable(activity,R.drawable.bg_circle_black_r2)
                        }
                    }
                    // 当前状态
                    if(status != null){
                        statusArr = activity.getResources().getStringArray(R.array.task_detail_status)
                        // The status code is used directly as the array index, so the array's
                        // order has to follow the codes 0 to 4 styled above.
                        holder.mStatus.text = statusArr[status!!]
                        // For a passed task the text badge is swapped for the ivComplete icon and
                        // the title is greyed; the else branch restores both because views are
                        // reused.
                        if (status!! == 3) { // 已通过
                            holder.mStatus.visibility = View.GONE
                            holder.ivComplete.visibility = View.VISIBLE
                            //标题变灰
                            holder.mName.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        } else {
                            holder.mStatus.visibility = View.VISIBLE
                            holder.ivComplete.visibility = View.GONE
                            holder.mName.setTextColor(ContextCompat.getColor(activity,R.color.text_333333))
                        }
                    }
                    // 点击状态
                    holder.rlRoot.setOnClickListener {
                        taskCallback.onTaskClicked(position)
                    }
                }

            } catch (e: Exception) {
                Log.e("TaskDetailedList", e.toString())
            }

        }
    }

    inner class TaskDetailedListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        var mName: TextView = itemView.findViewById(R.id.tv_task_name)
        var mStatus: TextView = itemView.findViewById(R.id.tv_status)
        var mDeadLineTime: TextView = itemView.findViewById(R.id.tv_deadline_time)
        var mSubmitTime: TextView = itemView.findViewById(R.id.tv_submit_time)
        var mPassTime: TextView = itemView.findViewById(R.id.tv_pass_time)
        var mScore: TextView = itemView.findViewById(R.id.tv_score)
        var ivComplete: ImageView = itemView.findViewById(R.id.iv_complete)
    }

    /**
     * Takes epoch milliseconds as text; a time from an earlier calendar year than now gets the
     * year on a second line under month, day and time, otherwise the year is left out.
     */
    private fun getYearShowSDF(timeStr: String): SimpleDateFormat {
        return if (DateChangeUtils.getYear(Date(timeStr.toLong())) < DateChangeUtils.getYear(Date())) {
            SimpleDateFormat("MM/dd HH:mm\nyyyy")
        } else {
            SimpleDateFormat("MM/dd HH:mm")
        }
    }

    private fun getYearShowSDF(timeDate: Date): SimpleDateFormat {
        return if (DateChangeUtils.getYear(timeDate) < DateChangeUtils.getYear(Date())) {
            SimpleDateFormat("MM/dd HH:mm\nyyyy")
        } else {
            SimpleDateFormat("MM/dd HH:mm")
        }
    }

    /**
     * Only affects later binds; rows already on screen are not redrawn by this call.
     */
    fun setUserId(userId: Int?){
        currentUserId = userId
    }

}
