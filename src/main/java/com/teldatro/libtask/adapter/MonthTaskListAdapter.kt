/*
 * Binds task rows for a month or period list through the CommonAdapter base, which inflates
 * layoutId for each item. Each row gets a colored indicator chosen from the task's creation type,
 * the task name and a repeat label. One isMonth flag, set through setMonth, affects both the
 * repeat label and the value passed to the click callback. Any exception during binding is caught
 * and printed, so a row whose views are missing stays partly bound and does not crash the list.
 */
package com.teldatro.libtask.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskVo
import com.teldatro.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MonthTaskListAdapter(
    context: Context?,
    layoutId: Int,
    datas: List<TaskVo>
) : CommonAdapter<TaskVo>(context, layoutId, datas) {

    private var isMonth = false

    override fun convert(holder: ViewHolder, taskVo: TaskVo, position: Int) {
        try {
            val indicator = holder.getView<View>(R.id.item_task_indicator)
            // A null creation type leaves the indicator with its current background. Type 0 is
            // blue and every other value is yellow.
            if (taskVo.taskCreateType != null) {
                if (taskVo.taskCreateType == 0) {
                    indicator.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.task_status_blue)
                    )
                } else {
                    indicator.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.task_status_yellow)
                    )
                }
            }
            holder.setText(R.id.item_task_name, taskVo.taskName)
            val repeatTV = holder.getView<TextView>(R.id.item_task_repeat)
            // An empty thisPeriodTime clears the label. Otherwise month mode shows a fixed
            // repeat-task string instead of the period text.
            if (!StringUtils.isEmpty(taskVo.thisPeriodTime)) {
                if (isMonth) {
                    repeatTV.text = mContext.getString(R.string.lib_task_title_repeat_task)
                } else {
                    repeatTV.text = taskVo.thisPeriodTime
                }
            } else {
                repeatTV.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is refreshed here, so only rows bound after this call use the new mode.
     */
    fun setMonth(isMonth: Boolean) {
        this.isMonth = isMonth
    }

    /**
     * Reads isMonth when a row is clicked, not when the callback is set. Returning false from a
     * long click leaves that event unconsumed.
     */
    fun setCallback(callback: CallBack) {
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                callback.onItemClick(view, holder, position, isMonth)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })
    }

    interface CallBack {
        fun onItemClick(
            view: View,
            holder: RecyclerView.ViewHolder,
            position: Int,
            isMonth: Boolean
        )
    }
}
