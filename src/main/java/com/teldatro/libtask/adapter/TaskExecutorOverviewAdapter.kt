/*
 * Shows each TaskUsersVo as one row of an executor list. Each bind sets an alternating row
 * background, the child marker, the user name, and a status label looked up in a string array by
 * taskStatus. It then styles the name, time and status colors by status, formats endTime, and
 * forwards row clicks to the optional TaskExecutorInterface. Any exception inside the styling
 * block becomes a toast rather than a crash.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import java.text.SimpleDateFormat
import java.util.Date

class TaskExecutorOverviewAdapter(activity: Activity, private val taskExecutorInterface: TaskExecutorInterface?) : BaseRecyclerViewHolderAdapter<TaskUsersVo, TaskExecutorOverviewAdapter.ExecutorViewHolder>(activity) {

    /**
     * Used for colors, strings and resources; drawables are loaded through the inherited mActivity
     * instead.
     */
    private var mContext: Context = activity

    /**
     * Reassigned on every bind just before it is indexed, so it is never read uninitialized as
     * long as nothing touches it outside onBindViewHolder.
     */
    private lateinit var statusArr: Array<String>

    /**
     * Looks up the five views once per inflated row so rebinding a recycled holder does no further
     * findViewById calls.
     */
    inner class ExecutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var mChild: TextView = itemView.findViewById(R.id.tv_child_text)
        var mExecutorName:TextView = itemView.findViewById(R.id.tv_name)
        var mStatus: TextView = itemView.findViewById(R.id.tv_status)
        var mTime: TextView = itemView.findViewById(R.id.tv_time)
        var mRoot: ConstraintLayout = itemView.findViewById(R.id.cl_root)
    }

    /**
     * viewType is ignored because every row uses the same layout; attachToRoot is false so
     * RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskExecutorOverviewAdapter.ExecutorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_task_executor, parent, false)
        return ExecutorViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskExecutorOverviewAdapter.ExecutorViewHolder, position: Int) {
        val data = getItem(position)

        // Both branches set a color because holders are recycled; even positions (0, 2, 4…) get
        // f7f7f7 and odd ones white, and setting only one would leave the previous row's
        // background.
        if (position%2 == 0) {
            holder.mRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7))
        } else {
            holder.mRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        // Visibility is set both ways for the same recycling reason.
        if (data!!.isChild) {
            holder.mChild.visibility = View.VISIBLE
        } else {
            holder.mChild.visibility = View.GONE
        }

        holder.mExecutorName.text = data.userName

        val taskStatus = data.taskStatus
        statusArr = mContext.resources.getStringArray(R.array.task_detail_status)
        // taskStatus is used directly as the array index, so status 2 shows the third entry. It
        // must be non-null and within the array bounds, and this line runs before the try block
        // below.
        holder.mStatus.text = statusArr[taskStatus!!]
        try {
            // Only 0–4 are handled; for any other value the holder keeps the colors and background
            // of the row it last showed.
            when (taskStatus) {
                0 -> {
                    holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                }
                1 -> {
                    holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    // A null regressesCount counts as 0. With status 1 and a count of 2, the label
                    // set from the array is replaced by the refuse string in red; with 0 or null,
                    // the array label stays and turns blue.
                    if ((data.regressesCount ?: 0) > 0) {
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
                        holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_red)
                        holder.mStatus.text = mContext.getString(R.string.lib_task_task_refuse)
                    } else {
                        holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF208BEE))
                        holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_blue)
                    }
                }
                2 -> {
                    holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextG4))
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9900))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_yellow)
                }
                3 -> {
                    holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_corner_light_grey)
                }
                4 -> {
                    holder.mExecutorName.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFB2B2B2))
                    holder.mStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    holder.mStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_circle_black_r2)
                }
            }

            // 判断是否过期
            if (data.isExpired != null && data.isExpired == 1) { // 过期
                // Overrides the time color chosen by the status branch above. The else branch only
                // resets the typeface, because a recycled holder may still be bold; the color is
                // already reset by every status branch.
                holder.mTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF1111))
                holder.mTime.setTypeface(null, Typeface.BOLD)
            } else {
                holder.mTime.setTypeface(null, Typeface.NORMAL)
            }

            // Only the year is compared: an end time in an earlier year than now shows the year,
            // while one in the current or a later year shows only month, day and time.
            // SimpleDateFormat here uses the default locale.
            if (DateChangeUtils.getYear(data.endTime) < DateChangeUtils.getYear(Date())) {
                holder.mTime.text = SimpleDateFormat("yyyy/MM/dd HH:mm").format(data.endTime)
            } else {
                holder.mTime.text = SimpleDateFormat("MM/dd HH:mm").format(data.endTime)
            }

            // Replaced on every bind so the lambda captures this row's data. When
            // taskExecutorInterface is null, a click does nothing.
            holder.itemView.setOnClickListener{
                taskExecutorInterface?.onExecutorClicked(data)
            }
        } catch (e: Exception) {
            // Reached by any exception from the styling, date or listener steps. The row keeps
            // whatever was set before the failure.
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.lib_task_data_error))
        }
    }
}
