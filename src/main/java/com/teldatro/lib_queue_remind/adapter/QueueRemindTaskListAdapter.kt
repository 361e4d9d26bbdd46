/*
 * Shows queue-remind tasks as swipeable cards and supports a multi-select mode entered by a long
 * press. Two pieces of state drive each bind: the adapter-wide isSelect flag and each bean's own
 * isSelected flag. In select mode every row shows a checkbox and swiping is turned off. Outside
 * it, each row's selection is cleared as that row is bound. User actions are passed to the
 * optional Callback, and getSelectIds turns the selected beans into a comma-joined id string.
 */
package com.teldatro.lib_queue_remind.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.common.Constants
import com.teldatro.lib_queue_remind.databinding.ItemQueueRemindTaskListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ai.aitrace.AiTraceTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

class QueueRemindTaskListAdapter(activity: Activity, private val callback: Callback?): BaseRecyclerViewAdapter<AiTraceTaskBean>(activity) {

    /**
     * While true, every bound row shows its checkbox and cannot be swiped. This file only ever
     * sets it to true, in the long-press handler. A caller that sets it back to false must also
     * rebind the rows, for example with notifyDataSetChanged, before the checkboxes disappear.
     */
    var isSelect = false

    interface Callback {
        fun goToSelectMode()
        fun selectListener(isSelect: Boolean)
        fun onItemDelete(bean: AiTraceTaskBean?)
        fun onItemStartOrStop(bean: AiTraceTaskBean?)
        fun onItemClick(bean: AiTraceTaskBean?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AiTaskListViewHolder(ItemQueueRemindTaskListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Expects a non-null bean at every bound position, because the !! throws on null.
        onBindContent(holder as AiTaskListViewHolder, mList[position]!!, position)
    }

    private fun onBindContent(
        holder: AiTaskListViewHolder,
        checkTaskBean: AiTraceTaskBean,
        position: Int
    ) {
        // Holders are recycled, so the swipe layout is closed first. Otherwise a reused row could
        // show up already swiped open.
        holder.binding.swipeAiLayout.close()
        holder.binding.ivAiIcon.setImageResource(R.drawable.ico_cash)
        if (isSelect) {
            holder.binding.ivAiSelect.visibility = View.VISIBLE
            holder.binding.swipeAiLayout.setSwipeAble(false)
        } else {
            holder.binding.ivAiSelect.visibility = View.GONE
            holder.binding.swipeAiLayout.setSwipeAble(true)
            // After select mode ends, selections are cleared one row at a time as each row is
            // rebound.
            checkTaskBean.isSelected = false
        }
        if (checkTaskBean.isSelected) {
            holder.binding.ivAiSelect.setImageResource(R.drawable.ico_selected)
        } else {
            holder.binding.ivAiSelect.setImageResource(R.drawable.ico_unselected)
        }
        holder.binding.tvAiDeptName.text = checkTaskBean.deptName
        holder.binding.tvAiTaskName.text = checkTaskBean.taskName
        // Sets the day label first. An unknown or null dayType leaves the text empty, and the
        // period text below is then appended to it.
        when (checkTaskBean.dayType) {
            Constants.AI_TRACE_DAY_TYPE_DAILY -> holder.binding.tvAiTime.text =
                mActivity.getString(R.string.ai_trace_day_type_daily)
            Constants.AI_TRACE_DAY_TYPE_WEEKEND -> holder.binding.tvAiTime.text =
                mActivity.getString(R.string.ai_trace_day_type_weekend)
            Constants.AI_TRACE_DAY_TYPE_ACTIVITYDAY -> holder.binding.tvAiTime.text =
                mActivity.getString(R.string.ai_trace_day_type_activityday)
            Constants.AI_TRACE_DAY_TYPE_ALL -> holder.binding.tvAiTime.text = mActivity.getString(R.string.ai_trace_day_type_all)
            else -> holder.binding.tvAiTime.text = ""
        }
        // Turns comma-separated periods into slash-separated ones and appends them straight after
        // the day label with no separator. For example, "8-10,14-16" becomes "8-10/14-16/", and
        // the last character is then removed.
        if (!StringUtils.isBlank(checkTaskBean.periodTime)) {
            val periodTime: String = checkTaskBean.periodTime
            val ss: Array<String> = periodTime.split(",").toTypedArray()
            val stringBuilder = StringBuilder()
            if (ss.size > 0) {
                for (s in ss.indices) {
                    stringBuilder.append(ss.get(s)).append("/")
                }
            }
            try {
                holder.binding.tvAiTime.append(stringBuilder.toString().substring(0, stringBuilder.toString().length - 1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no periods, the day label stays as the whole text.
            holder.binding.tvAiTime.append("")
        }
        // Only the state "2" gets the stopped look: stop marker, grey border and a start button.
        // Any other value, including null, shows as running with a stop button.
        if (Constants.AI_TRACE_TASK_STATE_STOP == checkTaskBean.taskState) {
            holder.binding.ivAiStop.visibility = View.VISIBLE
            holder.binding.llAiRoot.setBackgroundResource(R.drawable.bg_rect_gray_line_shape)
            holder.binding.ivAiStartOrStop.setImageResource(R.drawable.btn_start)
        } else {
            holder.binding.ivAiStop.visibility = View.INVISIBLE
            holder.binding.llAiRoot.setBackgroundResource(R.drawable.bg_rect)
            holder.binding.ivAiStartOrStop.setImageResource(R.drawable.btn_stop)
        }
        // Returning true consumes the long press, so the row's click listener does not also fire.
        // The first long press turns on select mode, reports the current selection, and rebinds
        // every row so the checkboxes appear. Later long presses do nothing.
        holder.binding.llAiRoot.setOnLongClickListener { view ->
            if (isSelect) {
                return@setOnLongClickListener true
            }
            isSelect = true
            if (callback != null) {
                callback.goToSelectMode()
                callback.selectListener(checkHasItemSelect())
            }
            notifyDataSetChanged()
            true
        }
        // The checkbox is visible only in select mode, so a tap here always toggles the selection.
        holder.binding.ivAiSelect.setOnClickListener { view: View? ->
            changeSelectCheckBoxStatus(
                holder,
                checkTaskBean
            )
        }
        // The same tap toggles the selection in select mode and opens the item otherwise. The
        // position passed on is the one captured when the row was bound.
        holder.binding.llAiRoot.setOnClickListener { view: View? ->
            if (isSelect) {
                changeSelectCheckBoxStatus(holder, checkTaskBean)
            } else {
                if (callback != null) {
                    callback.onItemClick(checkTaskBean, position)
                }
            }
        }
        holder.binding.ivAiStartOrStop.setOnClickListener { view: View? ->
            if (callback != null) {
                callback.onItemStartOrStop(checkTaskBean)
            }
        }
        holder.binding.ivAiDelete.setOnClickListener { view: View? ->
            if (callback != null) {
                callback.onItemDelete(checkTaskBean)
            }
        }
    }

    /**
     * Updates the flag and icon in place without rebinding, then reports whether any item is still
     * selected.
     */
    private fun changeSelectCheckBoxStatus(
        holder: AiTaskListViewHolder,
        obj: AiTraceTaskBean
    ) {
        if (obj.isSelected) {
            obj.isSelected = false
            holder.binding.ivAiSelect.setImageResource(R.drawable.ico_unselected)
        } else {
            obj.isSelected = true
            holder.binding.ivAiSelect.setImageResource(R.drawable.ico_selected)
        }
        if (callback != null) {
            callback.selectListener(checkHasItemSelect())
        }
    }

    /**
     * Returns true at the first selected bean and skips null entries. An empty list gives false.
     */
    private fun checkHasItemSelect(): Boolean {
        if (!ListUtils.isEmpty(mList)) {
            for (bean in mList) {
                if (bean != null && bean.isSelected) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Every id gets a trailing comma. With ids 5 and 9 selected the result is "5,9,"; with none it
     * is "".
     */
    fun getSelectIds(): String {
        val stringBuilder = StringBuilder()
        for (bean in mList) {
            if (bean != null && bean.isSelected) {
                stringBuilder.append(bean.taskId).append(",")
            }
        }
        return stringBuilder.toString()
    }

    inner class AiTaskListViewHolder(var binding: ItemQueueRemindTaskListBinding) : RecyclerView.ViewHolder(binding.root)

}
