/*
 * Binds each TaskProjectModel into an ItemProcessNewProductBinding row, choosing texts, colors,
 * dates and visibility from taskStatus, isLock, isFlow and the executor list. onCreateViewHolder
 * builds a ProjectHolder, and onBindViewHolder hands the position to its bindContent. bindContent
 * reads the item through the base adapter's getItem and gets resources through mActivity. A
 * recycled row keeps the views of its previous item, so each handled branch sets or resets every
 * field it uses. Taps go back through clickback: a row tap reaches onItemClick unless the item is
 * blocked, and the phone icon passes only executors that have a phone number to
 * showContractExecuteList.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.ExecuteUser
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.databinding.ItemProcessNewProductBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DateChangeUtils.DateStyle
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import java.util.Date

/**
 * clickback receives both row taps and phone-icon taps. It is a public var and the click lambdas
 * read it when the tap happens, so replacing it after binding also redirects taps on rows that are
 * already bound.
 */
class NewProductTaskProjectAdapter(activity: Activity, var clickback: OnItemClickListener) :
    BaseRecyclerViewAdapter<TaskProjectModel>(activity) {

    /**
     * These are the callbacks the host implements. onItemClick gets the bound item.
     * showContractExecuteList gets the filtered executor list, and is only called when that list
     * is non-empty.
     */
    interface OnItemClickListener {
        fun onItemClick(model: TaskProjectModel)
        fun showContractExecuteList(executorList: List<ExecuteUser>)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemProcessNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProjectHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's bind runs first. The cast that follows cannot fail because
        // onCreateViewHolder only ever returns a ProjectHolder.
        super.onBindViewHolder(holder, position)
        (holder as ProjectHolder).bindContent(position)
    }


    /**
     * It is declared inner so it can reach the adapter's getItem, mActivity and clickback.
     * viewBinding holds the row's views for as long as the holder lives.
     */
    inner class ProjectHolder(var viewBinding: ItemProcessNewProductBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bindContent(position: Int) {
            val item = getItem(position)
            viewBinding.tvProcessName.text = item.projectName
            // When executeUsers is null or empty the executor text is left empty.
            viewBinding.tvReportExecutorName.text = ""
            item.executeUsers?.let { users ->
                if (!ListUtils.isEmpty(users)) {
                    // With several executors, the first showName is followed by the wait_num
                    // string formatted with the count. For example, three users give the first
                    // name plus wait_num filled with 3. A single user gives just the name.
                    viewBinding.tvReportExecutorName.text = if (users.size > 1) {
                        "${users[0].showName} ${mActivity.getString(R.string.wait_num, users.size)}"
                    } else {
                        users[0].showName
                    }
                }
            }

            // Status -1 and 1 share a branch. Status 0 and 3 use the same planned-date layout but
            // with their own text and colors. Status 2 hides the status label, shows ivPassStatus
            // and takes its date from finishTime instead of endTime.
            when (item.taskStatus) {
                -1,1 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = "${mActivity.getString(R.string.doing)}"
                    viewBinding.tvReportTime.text = "${mActivity.getString(R.string.plan_finish_time)}"
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.endTime), DateStyle.YYYY_MM_DD_EN)

                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FF208BEE)
                    )
                    viewBinding.tvReportStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_blue_mask)
                }
                0 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text =
                        "${mActivity.getString(R.string.homepage_taskrank_execute)}"
                    viewBinding.tvReportTime.text =
                        "${mActivity.getString(R.string.plan_finish_time)}"
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.endTime), DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                    viewBinding.tvReportStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_yellow_mask)
                }
                2 -> {
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity,R.color.text_333333))
                    viewBinding.tvReportStatus.visibility = View.GONE
                    viewBinding.ivPassStatus.visibility = View.VISIBLE
                    viewBinding.tvReportTime.text =
                        mActivity.getString(R.string.real_finish_time)
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(item.finishTime),
                            DateStyle.YYYY_MM_DD_EN
                        )
                }
                3 -> {//已暂停
                    // Status 3 is the only branch that greys the project name. The other branches
                    // set it back to text_333333, so a recycled row does not keep the grey.
                    viewBinding.tvProcessName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_7F7F7F))
                    viewBinding.tvReportStatus.visibility = View.VISIBLE
                    viewBinding.ivPassStatus.visibility = View.GONE
                    viewBinding.tvReportStatus.text = "${mActivity.getString(R.string.al_pending)}"
                    viewBinding.tvReportTime.text =
                        "${mActivity.getString(R.string.plan_finish_time)}"
                    viewBinding.tvReportTimeValue.text =
                        DateChangeUtils.DateToString(Date(item.endTime), DateStyle.YYYY_MM_DD_EN)
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_B2B2B2)
                    )
                    viewBinding.tvReportStatus.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.bg_grey_mask2)
                }
            }

            // The elvis operator binds before ==, so a null isLock counts as 0. Only isLock == 1
            // hides the day-difference text, and it does so for every status.
            if (item.isLock ?: 0 == 1) {
                viewBinding.tvReportTimeCalculate.visibility = View.GONE
            } else {
                // For status 2, the gap is measured between the planned endTime and the actual
                // finishTime, both as millisecond timestamps.
                if (item.taskStatus == 2) {
                    // Finishing after endTime is treated as late. For example, endTime 1,000 and
                    // finishTime 5,000 take this branch with a 4,000 ms difference. The red
                    // over_date text appears only if stampDiffToIntDays turns that difference into
                    // a positive day count.
                    if (item.endTime < item.finishTime) {
                        if (TimeUtil.stampDiffToIntDays(item.finishTime - item.endTime) > 0) {
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            viewBinding.tvReportTimeCalculate.text = String.format(
                                mActivity.getString(R.string.over_date),
                                TimeUtil.stampDiffToIntDays(item.finishTime - item.endTime)
                            )
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FFFF1111
                                )
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.visibility = View.GONE
                        }
                    } else {
                        // Finishing on or before endTime shows forward_date in green with the
                        // early-finish day count. The text stays hidden unless stampDiffToIntDays
                        // gives a positive count.
                        if (TimeUtil.stampDiffToIntDays(item.endTime - item.finishTime) > 0) {
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            viewBinding.tvReportTimeCalculate.text = String.format(
                                mActivity.getString(R.string.forward_date),
                                TimeUtil.stampDiffToIntDays(item.endTime - item.finishTime)
                            )
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FF1CBB61
                                )
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.visibility = View.GONE
                        }
                    }
                } else if (item.taskStatus == 3){
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE
                }else {
                    //没到结束时间,提醒 否则 超期
                    if (item.endTime < System.currentTimeMillis()) {
                        if (System.currentTimeMillis() - item.endTime > 0) {
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            // The overdue count is the time elapsed since endTime, passed through
                            // stampDiffToIntDays and shown in red with over_date.
                            viewBinding.tvReportTimeCalculate.text = String.format(
                                mActivity.getString(R.string.over_date),
                                TimeUtil.stampDiffToIntDays(System.currentTimeMillis() - item.endTime)
                            )
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FFFF1111
                                )
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.visibility = View.GONE
                        }
                    } else {
                        // Before endTime, remind_date shows the remaining days in yellow. It
                        // appears only when stampDiffToIntDays gives a positive count for the
                        // remaining time.
                        if (TimeUtil.stampDiffToIntDays(item.endTime - System.currentTimeMillis()) > 0) {
                            viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                            viewBinding.tvReportTimeCalculate.text = String.format(
                                mActivity.getString(R.string.remind_date),
                                TimeUtil.stampDiffToIntDays(item.endTime - System.currentTimeMillis())
                            )
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(mActivity,R.color.main_text_yellow_color)
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.visibility = View.GONE
                        }
                    }
                }
            }

            // A second pass over taskStatus sets up the start-time row. Status -1, 1 and 2 label
            // it str_report_start_time, status 0 shows the planned startTime under
            // str_report_plan_start, and status 3 hides the row.
            when (item.taskStatus) {
                -1,1, 2 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text = mActivity.getString(R.string.str_report_start_time)
                    //isFlow 为 0 时显示任务实际开始时间(没有则为空), 否则显示实际完成时间
                    if (item?.isFlow == 0) {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            (item?.taskStartTime?.let {
                                DateChangeUtils.DateToString(
                                    Date(
                                        it
                                    ), DateStyle.YYYY_MM_DD_EN
                                )
                            } ?: "")
                    } else {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            DateChangeUtils.DateToString(
                                Date(item.finishTime),
                                DateStyle.YYYY_MM_DD_EN
                            )
                    }
                }
                0 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text = mActivity.getString(R.string.str_report_plan_start)
                    viewBinding.tvReportPlanStartTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(item.startTime),
                            DateStyle.YYYY_MM_DD_EN
                        )
                }
                3 -> {
                    viewBinding.llPlanStartTime.visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so it always refers to the item most
            // recently bound to this row.
            itemView.setOnClickListener {
                // isRest == 1 is checked first, so an item that is both rested and at status 3
                // shows only the task_stop_abnormal_new_product toast. Either toast stops the tap
                // before onItemClick is called.
                if (item?.isRest == 1) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_stop_abnormal_new_product))
                    return@setOnClickListener
                } else if(item.taskStatus == 3){
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_al_pending))
                    return@setOnClickListener
                }
                clickback.onItemClick(item)
            }

            // Only executors with a non-blank mobilePhone are passed on. If executeUsers is null,
            // the phone icon is hidden.
            viewBinding.ivExecutorPhone.visibility = View.GONE
            // The phone tap passes on this filtered list, not the full executeUsers, and the list
            // is captured at bind time.
            item.executeUsers?.filter { !StringUtils.isBlank(it.mobilePhone) }?.let { list ->
                if (!ListUtils.isEmpty(list)) {
                    viewBinding.ivExecutorPhone.visibility = View.VISIBLE
                    viewBinding.ivExecutorPhone.setOnClickListener {
                        clickback.showContractExecuteList(list)
                    }
                } else {
                    viewBinding.ivExecutorPhone.visibility = View.GONE
                }
            }
        }
    }
}
