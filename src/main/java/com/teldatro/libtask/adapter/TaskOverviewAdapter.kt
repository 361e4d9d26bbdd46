/*
 * Binds each task record to a card that shows a creation-type color strip, a repeat icon, three
 * rate labels with matching progress bars, a member or shop mode tag, a completed mark and a
 * nested list of executors. The executor list starts capped at a few rows; each tap on the "more"
 * row raises the cap by a step until the whole list fits. The holder's showIndex carries the
 * current cap between taps. Taps on the task name or on any executor report the row position
 * through taskCallback.onTaskClicked, and each expand tap also passes the holder to
 * onShowShrinkButton.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.iview.TaskCallback
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.SimpleProgressBar

/**
 * taskCallback receives task clicks and expand notifications; mActivity and mList, used
 * throughout, come from the base adapter, which is given the activity.
 */
class TaskOverviewAdapter(activity: Activity?, private val taskCallback: TaskCallback): BaseRecyclerViewHolderAdapter<TaskDetailVo, TaskOverviewAdapter.TaskOverviewHolder>(
    activity
) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskOverviewHolder {
        // Inflating against the parent with attachToRoot false gives the row proper layout params
        // while leaving RecyclerView to attach it.
        val view: View = LayoutInflater.from(mActivity).inflate(R.layout.item_task_overview, parent, false)
        return TaskOverviewHolder(view)
    }

    override fun onBindViewHolder(holder: TaskOverviewHolder, position: Int) {
        val vo = mList[position]
        // A null entry in the list is skipped entirely, so its holder keeps whatever the previous
        // bind left; inside apply, bare names such as taskName read the record's properties.
        vo?.apply {
            // An exception stops binding at the failing step and is only logged, so later views in
            // the row are left as the previous bind set them.
            try {

                // Other creation types leave the indicator color untouched
                when (taskCreateType) {
                    null, 0 -> {
                        holder.mIndicator?.setBackgroundColor(
                            ContextCompat.getColor(mActivity!!, R.color.task_status_blue)
                        )
                    }
                    1 -> {
                        holder.mIndicator?.setBackgroundColor(
                            ContextCompat.getColor(mActivity!!, R.color.task_status_yellow)
                        )
                    }
                }

                // Both branches set visibility because holders are recycled; only isPeriod equal
                // to 1 shows the repeat icon.
                if (isPeriod == 1) {
                    holder.ivLoop?.visibility = View.VISIBLE
                }else{
                    holder.ivLoop?.visibility = View.GONE
                }

                holder.mName?.text = taskName
                // Labels show the rate with a percent sign appended, while the bars below receive
                // it through toInt.
                holder.tvExecuteRate?.text = "$executeRate%"
                holder.tvCheckRate?.text = "$checkRate%"
                holder.tvCompleteRate?.text = "$completionRate%"


                // A single 3dp value, converted to pixels, is used for both the reached and
                // unreached parts of all three bars so they line up.
                val defaultHeightInPx = DeviceUtils.dp2px(mActivity, 3)

                val defaultActiveColor = ContextCompat.getColor(mActivity!!,
                    R.color.divider_e5e5e5)

                val executelBar = holder.barExecute
                executelBar?.apply {
                    setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
                    setProgress(executeRate.toInt())
                    setReachedBarColor(ContextCompat.getColor(mActivity!!,
                        R.color.color_FF208BEE))
                    setReachedBarHeight(defaultHeightInPx)
                    setUnreachedBarColor(defaultActiveColor)
                    setUnreachedBarHeight(defaultHeightInPx)
                    setCornerRadius(5.0f)
                }


                val checkBar = holder.barCheck
                checkBar?.apply {
                    setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
                    setProgress(checkRate.toInt())
                    setReachedBarColor(ContextCompat.getColor(mActivity!!,
                        R.color.main_text_yellow_color))
                    setReachedBarHeight(defaultHeightInPx)
                    setUnreachedBarColor(defaultActiveColor)
                    setUnreachedBarHeight(defaultHeightInPx)
                    setCornerRadius(5.0f)
                }


                val completeBar = holder.barComplete
                completeBar?.apply {
                    setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
                    setProgress(completionRate.toInt())
                    setReachedBarColor(ContextCompat.getColor(mActivity!!,
                        R.color.color_FF1CBB61))
                    setReachedBarHeight(defaultHeightInPx)
                    setUnreachedBarColor(defaultActiveColor)
                    setUnreachedBarHeight(defaultHeightInPx)
                    setCornerRadius(5.0f)
                }


                // Any value other than 1, null included, is shown as member mode.
                if (isStoreMode != 1) {
                    holder.tvTaskMode.text = mActivity!!.getString(R.string.lib_task_member)
                    holder.tvTaskMode.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_AC7207
                        )
                    )
                    holder.tvTaskMode.background = ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.circle_bg_0fac7207_r4
                        )
                } else {
                    holder.tvTaskMode.text = mActivity!!.getString(R.string.lib_task_tab_shop)
                    holder.tvTaskMode.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_4D7EAD
                        )
                    )
                    holder.tvTaskMode.background =
                        ContextCompat.getDrawable(
                            mActivity,
                                R.drawable.circle_bg_0f4d7ead_r4
                        )
                }


                val params = holder.recyclerView.layoutParams

                // 设置重执行人列表的高度
                if (taskUsersList.size > SHOW_MINI_COUNT) {
                    params.height = DeviceUtils.dp2px(mActivity,  40) * SHOW_MINI_COUNT
                    holder.tvExpand.text = mActivity.getString(if (isStoreMode != 1) R.string.lib_task_task_expand_all_person else R.string.lib_task_task_expand_all_dept, taskUsersList.size)
                    holder.rlMore.visibility = View.VISIBLE
                    // Resetting the cap here means a recycled holder always starts again from four
                    // rows rather than from its last expanded size.
                    holder.showIndex = SHOW_MINI_COUNT
                } else {
                    // With four or fewer users the list sizes to its content and the expand row is
                    // hidden.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.rlMore.visibility = View.GONE
                }
                holder.recyclerView.layoutParams = params

                // A fresh layout manager and executor adapter are created on every bind, so nested
                // scroll state is not carried over between items.
                holder.recyclerView.layoutManager = LinearLayoutManager(mActivity)

                val tei: TaskExecutorInterface = object : TaskExecutorInterface {


                    // The executor tapped is ignored; every executor tap reports the enclosing
                    // task's position.
                    override fun onExecutorClicked(taskUsersVo: TaskUsersVo) {
                        // position is captured when this row is bound, so the callback uses that
                        // value even if items shift later.
                        taskCallback.onTaskClicked(position)
                    }

                }
                val adapter = TaskExecutorOverviewAdapter(mActivity!!, tei)
                adapter.setList(taskUsersList)
                holder.recyclerView.adapter = adapter

                // Only status 3 marks the task complete with the icon and grey name; any other
                // status, or null, restores the normal dark name and hides the icon.
                if (taskStatus != null) {
                    when (taskStatus) {
                        3 -> {
                            holder.ivComplete.visibility = View.VISIBLE
                            holder.mName.setTextColor(ContextCompat.getColor(mActivity!!, R.color.color_7F7F7F))
                        }
                        else ->{
                            holder.ivComplete.visibility = View.GONE
                            holder.mName.setTextColor(ContextCompat.getColor(mActivity!!, R.color.text_333333))
                        }
                    }
                } else {
                    holder.ivComplete.visibility = View.GONE
                    holder.mName.setTextColor(ContextCompat.getColor(mActivity!!, R.color.text_333333))
                }

                // Each tap raises the cap by ten rows. With 30 users and showIndex 4: 30 > 14
                // gives 14 rows; 30 > 24 gives 24 rows; 30 > 34 fails, so the list wraps its
                // content and the row hides.
                holder.rlMore.setOnClickListener {
                    val param = holder.recyclerView.layoutParams

                    if (taskUsersList.size > holder.showIndex + SHOW_STEP_COUNT) {

                        param.height = DeviceUtils.dp2px(mActivity,  40) * (holder.showIndex + SHOW_STEP_COUNT)
                        // The label keeps showing the total user count, not how many remain
                        // hidden.
                        holder.tvExpand.text = mActivity.getString(if (isStoreMode != 1) R.string.lib_task_task_expand_all_person else R.string.lib_task_task_expand_all_dept, taskUsersList.size)
                        holder.rlMore.visibility = View.VISIBLE
                        holder.showIndex += SHOW_STEP_COUNT;
                    } else {
                        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.rlMore.visibility = View.GONE
                    }
                    holder.recyclerView.layoutParams = param

                    // Called after every tap, including the last one that removes the cap.
                    taskCallback.onShowShrinkButton(holder)
                }
                holder.mName.setOnClickListener {
                    taskCallback.onTaskClicked(position)
                }

            } catch (e:Exception) {
                Log.e("ROBIN", e.toString())
            }
        }
    }

    /**
     * SHOW_MINI_COUNT is the initial number of executor rows shown; SHOW_STEP_COUNT is how many
     * more each expand tap reveals.
     */
    companion object {
        const val SHOW_MINI_COUNT = 4
        const val SHOW_STEP_COUNT = 10
    }

    /**
     * Looks up its child views once at creation so binds can reuse them; the lateinit fields are
     * all assigned in init.
     */
    inner class TaskOverviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var llRoot:RelativeLayout
        lateinit var rlMore:RelativeLayout
        lateinit var mName: TextView
        lateinit var tvExecuteRate: TextView
        lateinit var tvCheckRate: TextView
        lateinit var tvCompleteRate: TextView
        lateinit var tvTaskMode: TextView
        lateinit var barExecute: SimpleProgressBar
        lateinit var barCheck: SimpleProgressBar
        lateinit var barComplete: SimpleProgressBar
        lateinit var mIndicator: View
        lateinit var ivLoop: ImageView
        lateinit var tvExpand: TextView
        lateinit var ivExpandArrow: ImageView
        lateinit var recyclerView: RecyclerView
        lateinit var ivComplete: ImageView
        /**
         * The number of executor rows the current list height allows; set to four on bind and
         * raised by ten on each expand tap.
         */
        var showIndex: Int = 0

        init {
            llRoot = itemView.findViewById(R.id.ll_root)
            rlMore = itemView.findViewById(R.id.rl_more)
            mName = itemView.findViewById(R.id.item_task_name)
            tvExecuteRate = itemView.findViewById(R.id.tv_execute_rate_value)
            tvCheckRate = itemView.findViewById(R.id.tv_check_rate_value)
            tvCompleteRate = itemView.findViewById(R.id.tv_complete_rate_value)
            tvTaskMode = itemView.findViewById(R.id.tv_task_mode)
            barExecute = itemView.findViewById(R.id.bar_execute)
            barCheck = itemView.findViewById(R.id.bar_check)
            barComplete = itemView.findViewById(R.id.bar_complete)
            mIndicator = itemView.findViewById(R.id.item_task_indicator)
            ivLoop = itemView.findViewById(R.id.iv_loop)
            tvExpand = itemView.findViewById(R.id.tv_expand_count)
            ivExpandArrow = itemView.findViewById(R.id.iv_expand_arrow)
            recyclerView = itemView.findViewById(R.id.rcy_executor_list)
            ivComplete = itemView.findViewById(R.id.iv_complete)
        }

    }

}
