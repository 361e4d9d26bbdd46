/*
 * Renders each TaskProjectModel as a list row showing the project name, an executor summary, a
 * status badge or pass icon, a finish date, a days-over or days-left note and a start date, all
 * chosen from taskStatus. ProjectHolder.bindContent reads the item by position from the base
 * adapter and sets the views per status branch, because holders are recycled. Taps go to the
 * OnItemClickListener given at construction. Row taps are blocked for rested or status-3 tasks.
 * The phone icon passes on only the executors that have a mobile number, and it also depends on a
 * stored "isPhone" flag.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.databinding.ItemProcessBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.util.Date

class TaskProjectAdapter(activity: Activity?, var clickback: OnItemClickListener) : BaseRecyclerViewAdapter<TaskProjectModel>(activity) {
    /**
     * Read from EasyDataStore once, when the adapter is built, with false as the default; a later
     * change to the stored value is not seen until a new adapter is created.
     */
    private var isShowPhone = EasyDataStore.getData(mActivity, "isPhone", false);
    /**
     * onItemClick fires for a row tap that passes the rest and pending checks;
     * showContractExecuteList fires from the phone icon with the filtered executor list.
     */
    interface OnItemClickListener {
        fun onItemClick(model: TaskProjectModel)
        fun showContractExecuteList(executorList: List<ExecuteUser?>?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding: ItemProcessBinding = ItemProcessBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ProjectHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below relies on onCreateViewHolder, which only ever creates ProjectHolder.
        super.onBindViewHolder(holder, position)
        val projectHolder: ProjectHolder = holder as ProjectHolder
        projectHolder.bindContent(position)
    }

    inner class ProjectHolder(var viewBinding: ItemProcessBinding) : RecyclerView.ViewHolder(viewBinding.getRoot()) {
        fun bindContent(position: Int) {
            val item: TaskProjectModel = getItem(position)
            viewBinding.tvProcessName.text = item.projectName
            val executeUsers: List<ExecuteUser?>? = item.executeUsers
            if (executeUsers != null && !ListUtils.isEmpty(executeUsers)) {
                // For example, with three executors whose first is "Li", the text is "Li "
                // followed by wait_num formatted with 3; with one executor it is just that name.
                // The !! assumes the first entry is non-null.
                viewBinding.tvReportExecutorName.text = if (executeUsers.size > 1) executeUsers[0]!!.showName + " " + mActivity.getString(
                    R.string.wait_num,
                    executeUsers.size
                ) else executeUsers[0]!!.showName
            } else {
                // Cleared so that a recycled row does not keep the previous item's executor text.
                viewBinding.tvReportExecutorName.text = ""
            }
            // Status -1 and 1, 0, and 3 show the badge with their own text, colour and background,
            // plus the planned endTime. Status 2 hides the badge, shows the pass icon and uses
            // finishTime as the real finish time. Any other value leaves these views as the
            // previous bind left them.
            when (item.taskStatus) {
                -1, 1 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.doing)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvReportTimeValue.text = DateChangeUtils.DateToString(Date(item.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_blue_mask)
                }

                0 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.homepage_taskrank_execute)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_yellow_mask)
                }

                2 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.GONE
                    viewBinding.ivPassStatus.visibility = View.VISIBLE
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.real_finish_time)
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.finishTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                }

                3 -> {
                    // Status 3 greys out the project name; the other branches set it back to the
                    // normal colour.
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = mActivity.getString(R.string.al_pending)
                    viewBinding.tvReportTime.text = mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.endTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvReportStatus.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_grey_mask2)
                }

                else -> {}
            }

            //时间计算 如果隐藏就不显示
            if (item.isLock == 1) {
                // A locked item never shows the day note, whatever its status.
                viewBinding.tvReportTimeCalculate.visibility = View.GONE;
            } else {
                // The sign of deadlineDay picks the note, and the number shown is its absolute
                // value. A positive value means overdue, shown in red with over_date. A negative
                // value means days finished early under status 2 (green, forward_date) and days
                // remaining otherwise (yellow, remind_date). Zero hides the note. For example,
                // deadlineDay -4 on status 1 shows remind_date with 4.
                if (item.taskStatus == 2) {
                    if (item.deadlineDay > 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE;
                        viewBinding.tvReportTimeCalculate.text =
                            java.lang.String.format(mActivity.getString(R.string.over_date), Math.abs(item.deadlineDay));
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111));
                    } else if (item.deadlineDay < 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE;
                        viewBinding.tvReportTimeCalculate.text =
                            java.lang.String.format(mActivity.getString(R.string.forward_date), Math.abs(item.deadlineDay));
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61));
                    } else {
                        viewBinding.tvReportTimeCalculate.visibility = View.GONE;
                    }
                } else if (item.taskStatus == 3) {
                    // Status 3 never shows a day note, even when deadlineDay is non-zero.
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE;
                } else {
                    if (item.deadlineDay > 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE;
                        viewBinding.tvReportTimeCalculate.text =
                            java.lang.String.format(mActivity.getString(R.string.over_date), Math.abs(item.deadlineDay));
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111));
                    } else if (item.deadlineDay < 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE;
                        viewBinding.tvReportTimeCalculate.text =
                            java.lang.String.format(mActivity.getString(R.string.remind_date), Math.abs(item.deadlineDay));
                        viewBinding.tvReportTimeCalculate.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color));
                    } else {
                        viewBinding.tvReportTimeCalculate.visibility = View.GONE;
                    }
                }
            }
            // A second switch on the status sets the start-time row. Status -1, 1 and 2 use the
            // start label, status 0 uses the planned-start label with startTime, and status 3
            // hides the row. Other values leave the row untouched.
            when (item.taskStatus) {
                -1, 1, 2 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text = mActivity.getString(R.string.str_report_start_time)
                    // When isFlow is 0, taskStartTime is used, and a null value gives empty text.
                    // Any other isFlow value shows finishTime under the start label.
                    if (item.isFlow == 0) {
                        viewBinding.tvReportPlanStartTimeValue.text = item.taskStartTime?.let {
                            DateChangeUtils.DateToString(Date(it), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                        } ?: ""

                    } else {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            DateChangeUtils.DateToString(Date(item.finishTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                    }

                }

                0 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text = mActivity.getString(R.string.str_report_plan_start)
                    viewBinding.tvReportPlanStartTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.startTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN)
                }

                3 -> {
                    viewBinding.llPlanStartTime.visibility = View.GONE
                }
            }
            // The listener is set again on each bind and captures the current item, so a recycled
            // row reports the right model. isRest is checked before the status, so a rested
            // status-3 task shows only the stopped toast.
            itemView.setOnClickListener(View.OnClickListener {
                if (item.isRest == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_stop_abnormal))
                    return@OnClickListener
                }
                if (item.taskStatus == 3) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_al_pending))
                    return@OnClickListener
                }
                clickback.onItemClick(item)
            })
            // The icon is hidden first so that rows with null executeUsers, where the filter chain
            // below is skipped, do not keep an icon left visible by an earlier bind.
            viewBinding.ivExecutorPhone.visibility=View.GONE
            // Keeps the executors whose mobilePhone is not blank; the !! assumes the list has no
            // null entries. The icon shows only when this filtered list is non-empty and
            // isShowPhone is true, and a tap passes on this filtered list rather than all the
            // executors.
            executeUsers?.filter { !StringUtils.isBlank(it!!.mobilePhone) }?.apply {
                if (!ListUtils.isEmpty(this)&&isShowPhone){
                    viewBinding.ivExecutorPhone.visibility=View.VISIBLE
                    viewBinding.ivExecutorPhone.setOnClickListener(View.OnClickListener {
                        clickback.showContractExecuteList(this@apply)
                    })
                }else{
                    viewBinding.ivExecutorPhone.visibility=View.GONE
                }
            }

        }
    }
}
