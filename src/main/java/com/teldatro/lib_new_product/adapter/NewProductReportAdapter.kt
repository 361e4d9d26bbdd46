/*
 * Turns a list of ReportBean records into rows of a RecyclerView and decides where a tap on a row
 * leads. onCreateViewHolder inflates one ItemReportListNewProductBinding per holder, and
 * onBindViewHolder hands the position to ReportViewHolder.bindContent. bindContent reads the bean
 * from the base adapter's list and sets each view from taskStatus, isLock, isFlow and the time
 * fields. The row's tap either opens a web view with a parameter map or navigates through
 * OvoRouter, after several guard checks that can stop it with a toast. The phone icon passes the
 * executors that have phone numbers to the OnItemClickListener given to the constructor.
 */
package com.teldatro.lib_new_product.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.bean.ExecuteUser
import com.teldatro.lib_new_product.bean.ReportBean
import com.teldatro.lib_new_product.databinding.ItemReportListNewProductBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import java.util.Date
import java.util.HashMap

/**
 * The activity may be null here; it goes to BaseRecyclerViewAdapter, and bindContent uses the
 * inherited mActivity for colours, strings, toasts and date formatting. clickback is used only by
 * the phone icon, never by the row tap.
 */
class NewProductReportAdapter(activity: Activity?, var clickback: OnItemClickListener) : BaseRecyclerViewAdapter<ReportBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned row itself; parent is
        // still passed so the row's layout params are resolved against it.
        val viewBinding = ItemReportListNewProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(viewBinding)
    }

    /**
     * The base class binds first, then this class does its own binding. The cast holds because
     * onCreateViewHolder only ever returns ReportViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val reportViewHolder = holder as ReportViewHolder
        reportViewHolder.bindContent(position)
    }

    inner class ReportViewHolder(var viewBinding: ItemReportListNewProductBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Rows are recycled, so each branch below sets visibility and text explicitly, so that a
         * reused row does not keep another bean's badge, executor line or start-time row.
         */
        fun bindContent(position: Int) {
            val bean: ReportBean = list[position]
            // Only taskStatus 3 greys the project name; every other value, including null, uses
            // the normal text colour.
            if (bean.taskStatus != 3) {
                viewBinding.tvReportName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            } else {
                viewBinding.tvReportName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
            }
            viewBinding.tvReportName.setText(bean.projectName)
            viewBinding.tvReportAddress.setText(bean.depName)
            //项目状态
            when (bean.taskStatus) {
                -1, 0 -> {
                    // Statuses -1 and 0 share an orange label and the planned finish date taken
                    // from endTime; the executor line is hidden for them.
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    viewBinding.tvReportExecutor.setVisibility(View.GONE)
                    viewBinding.tvReportStatus.setText(mActivity.getResources().getString(R.string.homepage_taskrank_execute))
                    viewBinding.tvFinishTime.setText(mActivity.getString(R.string.plan_finish_time))
                    // A null endTime becomes 0L, so the date shown is the one at epoch millisecond
                    // 0, formatted in the YYYY_MM_DD_EN style.
                    viewBinding.tvFinishTimeValue.setText(DateChangeUtils.DateToString(Date(bean.endTime?:0L), DateChangeUtils.DateStyle.YYYY_MM_DD_EN))
                }
                1 -> {
                    // Status 1 is the only status that can show the executor line, in blue.
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    viewBinding.tvReportExecutor.setVisibility(View.VISIBLE)
                    val executeUsers = bean.executeUsers
                    // With three executors, say A, B and C, the text is the task_old_task_executor
                    // prefix, then A's showName, a space, and wait_num formatted with 3. With a
                    // single executor it is the prefix and that name, with no count.
                    if (executeUsers != null && !ListUtils.isEmpty(executeUsers)) {
                        viewBinding.tvReportExecutor.setText(if (executeUsers.size > 1) mActivity.getResources().getString(R.string.task_old_task_executor)
                                .toString() + executeUsers[0].showName + " " + mActivity.getString(
                            R.string.wait_num,
                            executeUsers.size
                        ) else mActivity.getResources().getString(R.string.task_old_task_executor).toString() + executeUsers[0].showName)
                    } else {
                        // A null or empty executor list hides the line, so no stale name stays on
                        // a recycled row.
                        viewBinding.tvReportExecutor.setVisibility(View.GONE)
                    }
                    viewBinding.tvReportStatus.setText(mActivity.getResources().getString(R.string.approve_wait))
                    viewBinding.tvFinishTime.setText(mActivity.getString(R.string.plan_finish_time))
                    viewBinding.tvFinishTimeValue.setText(DateChangeUtils.DateToString(
                        Date(
                            bean.endTime ?: 0L
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD_EN))
                }
                // Status 2 is the only branch that shows finishTime and switches the tag to
                // real_finish_time; the others show endTime under plan_finish_time.
                2 -> {
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvReportExecutor.setVisibility(View.GONE)
                    viewBinding.tvReportStatus.setText(mActivity.getResources().getString(R.string.completed))
                    viewBinding.tvFinishTime.setText(mActivity.getString(R.string.real_finish_time))
                    viewBinding.tvFinishTimeValue.setText(DateChangeUtils.DateToString(
                        Date(
                            bean.finishTime ?: 0L
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD_EN))
                }
                3 -> {
                    viewBinding.tvReportStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    viewBinding.tvReportExecutor.setVisibility(View.GONE)
                    // Status 3 uses the same grey as status 2 but the al_pending label and the
                    // planned date.
                    viewBinding.tvReportStatus.setText(mActivity.getResources().getString(R.string.al_pending))
                    viewBinding.tvFinishTime.setText(mActivity.getString(R.string.plan_finish_time))
                    viewBinding.tvFinishTimeValue.setText(DateChangeUtils.DateToString(
                        Date(
                            bean.endTime ?: 0L
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD_EN))
                }
            }

            //项目发布时间
            bean.createTime?.let {
                // The time is formatted to a full date-time string first, and that string is then
                // passed with the activity to DateChangeUtils.setDateTime for display. It is set
                // only when createTime is non-null.
                viewBinding.tvReportTime.setText(DateChangeUtils.setDateTime(
                    mActivity,
                    DateChangeUtils.DateToString(
                        Date(
                            it
                        ), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
                    )
                ))
            }
            //项目相差天数
            (bean.isLock ?: 0).let {
                // A null isLock counts as 0. A lock value of 1 hides the day-count badge whatever
                // the status is; otherwise the status chooses the comparison.
                if (it == 1) {
                    viewBinding.tvReportTimeCalculate.setVisibility(View.GONE)
                } else if (bean.taskStatus == 2) {

                    // With status 2, a finish after the planned end counts as overdue. For
                    // example, endTime on day 10 and finishTime on day 13 give a gap that
                    // stampDiffToIntDays turns into days, shown through over_date in red. If the
                    // helper returns 0 or less, the badge is hidden.
                    if (bean.endTime?:0L < bean.finishTime?:0L) {
                        if (TimeUtil.stampDiffToIntDays((bean.finishTime?:0L) - (bean.endTime?:0L)) > 0) {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.VISIBLE)
                            viewBinding.tvReportTimeCalculate.setText(
                                String.format(mActivity.getString(R.string.over_date),
                                    TimeUtil.stampDiffToIntDays((bean.finishTime?:0L) - (bean.endTime?:0L))))
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FFFF1111
                                )
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.GONE)
                        }
                    } else {
                        // Finishing on or before endTime reverses the subtraction, so the gap
                        // stays non-negative, and shows it through forward_date in green.
                        if (TimeUtil.stampDiffToIntDays((bean.endTime?:0L) - (bean.finishTime?:0L)) > 0) {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.VISIBLE)
                            viewBinding.tvReportTimeCalculate.setText(
                                String.format(mActivity.getString(R.string.forward_date),
                                    TimeUtil.stampDiffToIntDays((bean.endTime?:0L) - (bean.finishTime?:0L))))
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FF1CBB61
                                )
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.GONE)
                        }
                    }
                } else if (bean.taskStatus == 3) {
                    // Status 3 never shows the badge.
                    viewBinding.tvReportTimeCalculate.setVisibility(View.GONE)
                } else {
                    // The remaining statuses (-1, 0, 1 and any other value) measure against the
                    // current clock instead of finishTime. A past endTime is overdue, and a
                    // missing endTime (0L) always lands here.
                    if (bean.endTime?:0L < System.currentTimeMillis()) {
                        if (System.currentTimeMillis() - (bean.endTime?:0L) > 0) {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.VISIBLE)
                            viewBinding.tvReportTimeCalculate.setText(
                                String.format(mActivity.getString(R.string.over_date),
                                    TimeUtil.stampDiffToIntDays(System.currentTimeMillis() - (bean.endTime?:0L))))
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.color_FFFF1111
                                )
                            )
                        } else {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.GONE)
                        }
                    } else {

                        // A future endTime shows the days remaining through remind_date in yellow.
                        // If the helper counts the gap as 5 days, the text is remind_date filled
                        // with 5; a gap it counts as 0 days hides the badge.
                        if (TimeUtil.stampDiffToIntDays((bean.endTime?:0L) - System.currentTimeMillis()) > 0) {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.VISIBLE)
                            viewBinding.tvReportTimeCalculate.setText(
                                String.format(mActivity.getString(R.string.remind_date),
                                    TimeUtil.stampDiffToIntDays((bean.endTime?:0L) - System.currentTimeMillis())))
                            viewBinding.tvReportTimeCalculate.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                        } else {
                            viewBinding.tvReportTimeCalculate.setVisibility(View.GONE)
                        }
                    }
                }
            }
            // Sets the start-time row. Values outside -1 to 3 fall into the empty else branch and
            // leave the row as it was.
            when (bean.taskStatus) {
                0 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    // Status 0 labels the row as a planned start and shows bean.startTime.
                    viewBinding.tvReportPlanStartTimeTag.text =
                        mActivity.getString(R.string.str_report_plan_start)
                    viewBinding.tvReportPlanStartTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.startTime), DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
                1, 2, -1 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    // For statuses 1, 2 and -1, the value is taskStartTime only when isFlow is
                    // exactly 0; a null or any other isFlow shows finishTime instead.
                    viewBinding.tvReportPlanStartTimeTag.text =
                        mActivity.getString(R.string.str_report_start_time)
                    if (bean.isFlow == null || bean.isFlow != 0) {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            DateChangeUtils.DateToString(
                                Date(bean.finishTime ?: 0L), DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                            )
                    } else {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            DateChangeUtils.DateToString(
                                Date(bean.taskStartTime ?: 0L),
                                DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                            ) ?: ""
                    }
                }
                // Status 3 hides the whole start-time row.
                3 -> viewBinding.llPlanStartTime.visibility = View.GONE
                else -> {}
            }

            // The listener is set again on every bind, replacing the previous one, so it always
            // acts on the bean now shown at this position.
            viewBinding.clLayout.setOnClickListener {
                //停用了的
                if (bean.isRest == 1) {
                    // The guards run in this order: isRest 1, then status 3, then a locked
                    // status-0 task. Each one shows a toast and ends the tap before any
                    // navigation.
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_stop_abnormal_new_product))
                    return@setOnClickListener
                }
                //已终止
                if (bean.taskStatus == 3) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_al_pending))
                    return@setOnClickListener
                }
                //待执行的 选择执行人转交数据或 待审批的不是转交数据
                if (bean.taskStatus == 0) {
                    // Elvis binds tighter than ==, so this reads (isLock ?: 0) == 1. A locked
                    // status-0 task is still allowed through when approvalStatus is 3.
                    if (bean.approvalStatus != 3 && (bean.isLock?:0 == 1)) {
                        ToastUtil.showToast(mActivity, mActivity.getString(R.string.task_not_need_to_handle))
                        return@setOnClickListener
                    }
                }
                //获取执行人id集合
                val executeUserIdsString = bean.executeUserIds
                // A null id string gives an empty list, so every later membership check on
                // executeUserIds fails for that bean.
                val executeUserIds: List<String> =
                    executeUserIdsString?.split(",") ?: emptyList<String>()


                //拿到项目 taskId
                val projectId: Int = bean.id ?: -1
                //跳转页面
                when (bean.isFlow ?: -1) {
                    // An isFlow of 0 opens the web view, 1 opens a native screen, and a null
                    // (mapped to -1) or any other value makes the tap do nothing after the guards.
                    0 -> {
                        // Missing ids default to -1 and a missing version to an empty string, so
                        // the maps below never hold nulls.
                        val formId: Int = bean.formId?:-1
                        val flowUserId: Int = bean.flowUserId?:-1
                        val flowOpkId: Int = bean.bussinessKey?:-1
                        var formVersion: String = bean.formVersion?:""
                        when (bean.taskStatus) {
                            -1 -> {
                                // In every launch with code 71, the map's formId key carries
                                // bussinessKey and flowId carries flowUserId. The launches with
                                // code 72 put bean.formId under formId instead.
                                val map = HashMap<String, Any>()
                                map["flowId"] = flowUserId
                                map["formId"] = flowOpkId
                                // screenChoose is 1 when the cached user id is among flowUserIds
                                // and 2 otherwise, including when flowUserIds is null.
                                map["screenChoose"] = if (bean.flowUserIds?.contains(LoginUtils.getCachedUserId()) == true) 1 else 2
                                map["objectId"] = projectId
                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0

                                WebViewIntentUtils.startWebViewMapOpenShop(71, map)
                            }
                            0 -> {
                                //待执行
                                if (bean.approvalStatus == 3) {
                                    // For approvalStatus 3, only a user listed in executeUserIds
                                    // gets the code-71 page, with screenChoose 4; anyone else gets
                                    // the create_not_match toast.
                                    if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val map = HashMap<String, Any>()
                                        map["flowId"] = flowUserId
                                        map["formId"] = flowOpkId
                                        map["screenChoose"] = 4
                                        map["objectId"] = projectId
                                        map["formVersion"] = formVersion
                                        map["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            71,
                                            map
                                        )
                                    } else {
                                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.create_not_match))
                                    }
                                } else if (bean.approvalStatus == 0) {
                                    // For approvalStatus 0, a listed executor gets the code-72
                                    // page with applyId -1 and the project name as formName;
                                    // anyone else gets the same toast.
                                    if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        val map = HashMap<String, Any>()
                                        map["applyId"] = -1
                                        map["formId"] = formId
                                        map["formName"] = bean.projectName ?: ""
                                        map["objectId"] = projectId
                                        map["formVersion"] = formVersion
                                        map["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            72,
                                            map
                                        )
                                    }  else {
                                        ToastUtil.showToast(mActivity,mActivity.getString(R.string.create_not_match))
                                    }
                                } else {
                                    // For any other approvalStatus, the integer executeIds are
                                    // checked first, so the cached id is converted with toInt(),
                                    // which throws if it is not a decimal integer. A match opens
                                    // code 71 with screenChoose 1.
                                    if (bean.executeIds?.contains(
                                            LoginUtils.getCachedUserId().toInt()
                                        ) == true
                                    ) {
                                        val map = HashMap<String, Any>()
                                        map["flowId"] = flowUserId
                                        map["formId"] = flowOpkId
                                        map["screenChoose"] = 1
                                        map["objectId"] = projectId
                                        map["formVersion"] = formVersion
                                        map["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            71,
                                            map
                                        )
                                    } else if (executeUserIds.contains(LoginUtils.getCachedUserId())) {
                                        // The fallback to the string id list opens code 72 with
                                        // applyId set to flowUserId. A user in neither list gets
                                        // no page and no toast.
                                        val map = HashMap<String, Any>()
                                        map["applyId"] = flowUserId
                                        map["formId"] = formId
                                        map["formName"] = bean.projectName ?: ""
                                        map["objectId"] = projectId
                                        map["formVersion"] = formVersion
                                        map["fromJpush"] = 0
                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            72,
                                            map
                                        )
                                    }
                                }

                            }
                            //待审批
                            1 -> {
                                // Status 1 opens code 71 with screenChoose 1 and no executor
                                // membership check.
                                val map = HashMap<String, Any>()
                                map["flowId"] = flowUserId
                                map["formId"] = flowOpkId
                                map["screenChoose"] = 1
                                map["objectId"] = projectId
                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(71, map)

                            }
                            //已完成
                            2 -> {
                                // Status 2 opens the same page with screenChoose 2. Status 3 never
                                // reaches this when, because the earlier guard returns first.
                                val map = HashMap<String, Any>()
                                map["flowId"] = flowUserId
                                map["formId"] = flowOpkId
                                map["screenChoose"] = 2
                                map["objectId"] = projectId
                                map["formVersion"] = formVersion
                                map["fromJpush"] = 0
                                WebViewIntentUtils.startWebViewMapOpenShop(71, map)

                            }
                        }
                    }
                    1 -> {
                        // For isFlow 1, the only argument passed is PROJECT_ID, which is -1 when
                        // bean.id is null.
                        val bundle = Bundle()
                        bundle.putInt("PROJECT_ID", projectId)
                        if (bean.taskStatus == 0) {
                            // Only status 0 opens the process activity; every other status,
                            // including null, opens the detail activity.
                            OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskProcessActivity").with(bundle).navigation()
                        } else {
                            OvoRouter.build("/lib_new_product/NewProductSimpleModeTaskDetailActivity").with(bundle).navigation()
                        }
                    }
                }
            }


            //电话号码
            val executeUsers = bean.executeUsers
            // The phone icon is hidden when executeUsers is null.
            if (executeUsers != null) {
                // Only executors whose mobilePhone is not blank are kept, so the list handed to
                // the callback never holds an executor without a number.
                val phoneList = executeUsers
                    .filter { !StringUtils.isBlank(it.mobilePhone) } // 过滤电话号码有效
                // The icon shows only for status 1 and only when at least one phone number
                // survives the filter. For example, two executors with one blank phone give a
                // one-element list.
                if (!ListUtils.isEmpty(phoneList)
                    && bean.taskStatus == 1) { // 待审批情况下 检查电话号
                    viewBinding.ivExecutorPhone.visibility = View.VISIBLE
                    // The lambda captures this bind's filtered list, so the callback receives the
                    // executors of the row that was tapped.
                    viewBinding.ivExecutorPhone.setOnClickListener { view: View? ->
                        clickback.showContractExecuteList(
                            phoneList
                        )
                    }
                } else {
                    viewBinding.ivExecutorPhone.visibility = View.GONE
                }
            } else {
                // Every path through this block sets the icon's visibility, so a recycled row
                // never keeps an earlier icon.
                viewBinding.ivExecutorPhone.visibility = View.GONE
            }
        }
    }

    /**
     * Implemented by the host of the adapter. Its only caller is the phone icon's click listener.
     */
    interface OnItemClickListener {
        /**
         * Called only with a non-empty list of executors that have non-blank mobilePhone values,
         * and only for rows with status 1.
         */
        fun showContractExecuteList(executorList: List<ExecuteUser>)
    }
}
