/*
 * Binds a list of ReportBean task records to RecyclerView rows and sends a tap on a row to the
 * screen that handles that task. ReportAdapter creates one ReportViewHolder per row. Its
 * bindContent reads the bean at the row's position and, keyed mostly on taskStatus, sets the
 * status label and colours, the finish and start dates, the overdue or remaining-days hint and the
 * executor line. A row tap first runs guards that may only show a toast. It then opens a native
 * screen through OvoRouter when isFlow is 1, or a web page through WebViewIntentUtils with code 71
 * or 72 and a parameter map when isFlow is 0. The phone icon passes the row's executors that have
 * a phone number to the host's OnItemClickListener, and a stored flag read once in init decides
 * whether the icon can appear at all.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.ReportBean
import com.teldatro.lib_open_shop.databinding.ItemReportListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import java.util.Date
import kotlin.math.abs

/**
 * Rows come from the base class list and are drawn with mActivity. clickback is invoked only from
 * the phone icon; row taps navigate on their own without going through the host.
 */
class ReportAdapter(activity: Activity?, var clickback: OnItemClickListener) : BaseRecyclerViewAdapter<ReportBean>(activity) {
    /**
     * Assigned in the init block from the stored "isPhone" flag, defaulting to false, and never
     * reassigned in this adapter. A change to the stored value therefore does not reach an adapter
     * that already exists.
     */
    private var isShowPhone: Boolean

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReportViewHolder(ItemReportListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The base class binding runs first, then the row content. The cast holds because
     * onCreateViewHolder only ever returns ReportViewHolder, whatever the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }

    /**
     * Inner so it can read the adapter's list, mActivity, isShowPhone and clickback. Holders are
     * reused, so bindContent sets visibility and text explicitly instead of relying on layout
     * defaults.
     */
    inner class ReportViewHolder(var viewBinding: ItemReportListBinding) : RecyclerView.ViewHolder(
        viewBinding.root
    ) {
        /**
         * Sets the row from list[position] in fixed passes: name colour, status block, creation
         * time, deadline hint, start-time row, tap handling and phone icon. Each pass branches on
         * taskStatus on its own, so a new status value has to be handled in each of the when and
         * if chains below.
         */
        fun bindContent(position: Int) {
            val bean = list[position]
            // Status 3 greys the project name; every other status value uses the normal text
            // colour.
            if (bean.taskStatus != 3) {
                viewBinding.tvReportName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.text_333333
                    )
                )
            } else {
                viewBinding.tvReportName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_7F7F7F
                    )
                )
            }
            viewBinding.tvReportName.text = bean.projectName
            viewBinding.tvReportAddress.text = bean.depName
            // Picks the status label and colour and which date fills the finish field. Statuses
            // -1, 0, 1 and 3 show endTime under the planned-finish caption; status 2 shows
            // finishTime under the real-finish caption.
            when (bean.taskStatus) {
                -1 -> {
                    // Statuses -1 and 0 render identically: the executing label in orange, no
                    // executor line, and the planned finish taken from endTime.
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF9900
                        )
                    )
                    viewBinding.tvReportExecutor.visibility = View.GONE
                    viewBinding.tvReportStatus.text =
                        mActivity.getString(R.string.homepage_taskrank_execute)
                    viewBinding.tvFinishTime.text =
                        mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvFinishTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.endTime),
                            DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
                0 -> {
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF9900
                        )
                    )
                    viewBinding.tvReportExecutor.visibility = View.GONE
                    viewBinding.tvReportStatus.text =
                        mActivity.getString(R.string.homepage_taskrank_execute)
                    viewBinding.tvFinishTime.text =
                        mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvFinishTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.endTime),
                            DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
                // Status 1 is the only status that shows the executor line, and only when
                // executeUsers is non-empty.
                1 -> {
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_208BEE
                        )
                    )
                    viewBinding.tvReportExecutor.visibility = if (ListUtils.isEmpty(bean.executeUsers)) View.GONE else View.VISIBLE
                    bean.executeUsers?.let {
                        if (!ListUtils.isEmpty(it)) {
                            // With several executors only the first is named and the count is
                            // appended through wait_num. For example, three users give the
                            // executor caption, the first showName, a space, then wait_num
                            // formatted with 3. A single user gives the caption and that name
                            // only.
                            viewBinding.tvReportExecutor.text =
                                if (it.size > 1) {
                                    mActivity.resources.getString(R.string.task_old_task_executor) +
                                            it[0].showName + " " + mActivity.getString(
                                        R.string.wait_num,
                                        it.size
                                    )
                                } else {
                                    mActivity.resources.getString(R.string.task_old_task_executor) +
                                            it[0].showName
                                }
                        }
                    }
                    viewBinding.tvReportStatus.text =
                        mActivity.resources.getString(R.string.approve_wait)
                    viewBinding.tvFinishTime.text =
                        mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvFinishTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.endTime),
                            DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
                // Status 2 is the only branch that shows finishTime in the finish field.
                2 -> {
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_B2B2B2
                        )
                    )
                    viewBinding.tvReportExecutor.visibility = View.GONE
                    viewBinding.tvReportStatus.text =
                        mActivity.resources.getString(R.string.completed)
                    viewBinding.tvFinishTime.text =
                        mActivity.getString(R.string.real_finish_time)
                    viewBinding.tvFinishTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.finishTime),
                            DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
                // Status 3 keeps the planned finish date but greys the label in the same colour as
                // a completed task.
                3 -> {
                    viewBinding.tvReportStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_B2B2B2
                        )
                    )
                    viewBinding.tvReportExecutor.visibility = View.GONE
                    viewBinding.tvReportStatus.text =
                        mActivity.resources.getString(R.string.al_pending)
                    viewBinding.tvFinishTime.text =
                        mActivity.getString(R.string.plan_finish_time)
                    viewBinding.tvFinishTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.endTime),
                            DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
            }
            // When createTime is null the time view is left as it is. Otherwise the millisecond
            // value is formatted to a full date-time string, and that string is then passed to
            // setDateTime.
            bean.createTime?.let {
                viewBinding.tvReportTime.text = DateChangeUtils.setDateTime(
                    mActivity, DateChangeUtils.DateToString(
                        Date(it), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
                    )
                )
            }
            // Elvis binds tighter than ==, so this reads (isLock ?: 0) == 1 and a null isLock
            // counts as unlocked. A locked task never shows the deadline hint.
            if (bean.isLock ?: 0 == 1) {
                viewBinding.tvReportTimeCalculate.visibility = View.GONE
            } else {
                // For status 2 the sign of deadlineDay picks the hint: positive gives over_date in
                // red, negative gives forward_date in green, and zero hides it. The number shown
                // is always the absolute value, so deadlineDay -2 appears as 2 inside
                // forward_date.
                if (bean.taskStatus == 2) {
                    if (bean.deadlineDay > 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text =
                            String.format(
                                mActivity.getString(R.string.over_date),
                                abs(bean.deadlineDay)
                            )
                        viewBinding.tvReportTimeCalculate.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFFF1111
                            )
                        )
                    } else if (bean.deadlineDay < 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text =
                            String.format(
                                mActivity.getString(R.string.forward_date),
                                abs(bean.deadlineDay)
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
                } else if (bean.taskStatus == 3) {
                    viewBinding.tvReportTimeCalculate.visibility = View.GONE
                } else {
                    // Statuses other than 2 and 3 share the positive case but show a negative
                    // deadlineDay as remind_date in yellow. For example, deadlineDay -3 on status
                    // 1 formats remind_date with 3.
                    if (bean.deadlineDay > 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text =
                            String.format(
                                mActivity.getString(R.string.over_date),
                                abs(bean.deadlineDay)
                            )
                        viewBinding.tvReportTimeCalculate.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFFF1111
                            )
                        )
                    } else if (bean.deadlineDay < 0) {
                        viewBinding.tvReportTimeCalculate.visibility = View.VISIBLE
                        viewBinding.tvReportTimeCalculate.text =
                            String.format(
                                mActivity.getString(R.string.remind_date),
                                abs(bean.deadlineDay)
                            )
                        viewBinding.tvReportTimeCalculate.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.main_text_yellow_color
                            )
                        )
                    } else {
                        viewBinding.tvReportTimeCalculate.visibility = View.GONE
                    }
                }
            }
            // Fills the second date row. Status 0 shows startTime under the planned-start caption,
            // status 3 hides the row, and -1, 1 and 2 share the start caption.
            when (bean.taskStatus) {
                -1, 1, 2 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text =
                        mActivity.getString(R.string.str_report_start_time)
                    // This reads (isFlow ?: -1) == 0, so a null isFlow falls through to
                    // finishTime; only isFlow 0 uses taskStartTime.
                    if (bean.isFlow ?: -1 == 0) {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            DateChangeUtils.DateToString(
                                Date(bean.taskStartTime),
                                DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                            ) ?: ""
                    } else {
                        viewBinding.tvReportPlanStartTimeValue.text =
                            DateChangeUtils.DateToString(
                                Date(bean.finishTime),
                                DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                            )
                    }
                }
                0 -> {
                    viewBinding.llPlanStartTime.visibility = View.VISIBLE
                    viewBinding.tvReportPlanStartTimeTag.text =
                        mActivity.getString(R.string.str_report_plan_start)
                    viewBinding.tvReportPlanStartTimeValue.text =
                        DateChangeUtils.DateToString(
                            Date(bean.startTime),
                            DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                        )
                }
                3 -> {
                    viewBinding.llPlanStartTime.visibility = View.GONE
                }
            }
            // A new listener is set on every bind and captures this row's bean, so a recycled
            // holder never acts on a previous item.
            viewBinding.clLayout.setOnClickListener {
                // The guards run in this order, and each one ends the tap with a toast: rest
                // state, then status 3, then a locked status-0 task whose approvalStatus is not 3.
                // A status-3 task therefore never reaches the routing below.
                if (bean.isRest == 1) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.task_stop_abnormal)
                    )
                    return@setOnClickListener
                }
                if (bean.taskStatus == 3) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.task_al_pending)
                    )
                    return@setOnClickListener
                }
                if ((bean.taskStatus == 0 && bean.approvalStatus != 3 && (bean.isLock ?: 0) == 1)) {
                    ToastUtil.showToast(
                        mActivity,
                        mActivity.getString(R.string.task_not_need_to_handle)
                    )
                    return@setOnClickListener
                }
                // executeUserIds is a comma-separated id string, and a null value yields an empty
                // list, so every membership check below fails. Entries are compared as plain
                // strings exactly as split produced them, with no trimming.
                val userList =
                    bean.executeUserIds?.split(",")?.toMutableList() ?: arrayListOf()
                // Missing ids and keys fall back to -1 here and below, so navigation still happens
                // with a -1 parameter rather than being skipped.
                val sopId = bean.id ?: -1
                // isFlow 1 opens a native screen and isFlow 0 opens a web page. Any other value,
                // including null, makes the tap do nothing.
                when (bean.isFlow) {
                    1 -> {
                        val bundle = Bundle().apply {
                            putInt("PROJECT_ID", sopId)
                        }
                        // A task with status 0 opens the process screen; every other status that
                        // reaches this point opens the detail screen.
                        if (bean.taskStatus == 0) {
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskProcessActivity")
                                .with(bundle)
                                .navigation()
                        } else {
                            OvoRouter.build("/lib_open_shop/SimpleModeTaskDetailActivity")
                                .with(bundle)
                                .navigation()
                        }
                    }

                    0 -> {
                        val formId = bean.formId ?: -1
                        val businessKey = bean.bussinessKey ?: -1
                        val flowUserId = bean.flowUserId ?: -1

                        // formVersion becomes an empty string when null, so the formVersion!!
                        // calls below cannot throw.
                        var formVersion = bean.formVersion

                        if (formVersion == null) {
                            formVersion = ""
                        }
                        // Code 71 maps carry flowId, a formId key holding businessKey, and a
                        // screenChoose mode. Code 72 maps carry applyId, the real formId and
                        // formName. Both kinds always carry sopId, formVersion and fromJpush 0.
                        when (bean.taskStatus) {
                            -1 -> {
                                val hashMapOf = hashMapOf<String, Any>()
                                hashMapOf.put("flowId", flowUserId)
                                hashMapOf.put("formId", businessKey)
                                // screenChoose is 1 when flowUserIds contains the cached user id,
                                // and 2 otherwise, including when flowUserIds is null.
                                hashMapOf.put(
                                    "screenChoose",
                                    if (bean.flowUserIds?.contains(
                                            LoginUtils.getCachedUserId()
                                        ) == true
                                    ) 1
                                    else 2
                                )
                                hashMapOf.put("sopId", sopId)
                                hashMapOf.put("formVersion", formVersion!!)
                                hashMapOf.put("fromJpush", 0)

                                WebViewIntentUtils.startWebViewMapOpenShop(71, hashMapOf)
                            }

                            0 -> {
                                // For status 0, approvalStatus picks the target: 3 opens code 71
                                // with screenChoose 4, and 0 opens code 72 with applyId -1. Both
                                // need the cached user to be in userList; otherwise
                                // create_not_match is shown.
                                if (bean.approvalStatus == 3) {
                                    if (userList.contains(LoginUtils.getCachedUserId())) {
                                        val hashMapOf = hashMapOf<String, Any>()
                                        hashMapOf.put("flowId", flowUserId)
                                        hashMapOf.put("formId", businessKey)
                                        hashMapOf.put("screenChoose", 4)
                                        hashMapOf.put("sopId", sopId)
                                        hashMapOf.put("formVersion", formVersion!!)
                                        hashMapOf.put("fromJpush", 0)

                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            71,
                                            hashMapOf
                                        )
                                    } else {
                                        ToastUtil.showToast(
                                            mActivity,
                                            mActivity.getString(R.string.create_not_match)
                                        )
                                    }
                                } else if (bean.approvalStatus == 0) {
                                    if (userList.contains(LoginUtils.getCachedUserId())) {
                                        val hashMapOf = hashMapOf<String, Any>()
                                        hashMapOf.put("applyId", -1)
                                        hashMapOf.put("formId", formId)
                                        hashMapOf.put("formName", bean.projectName ?: "")
                                        hashMapOf.put("sopId", sopId)
                                        hashMapOf.put("formVersion", formVersion!!)
                                        hashMapOf.put("fromJpush", 0)

                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            72,
                                            hashMapOf
                                        )
                                    } else {
                                        ToastUtil.showToast(
                                            mActivity,
                                            mActivity.getString(R.string.create_not_match)
                                        )
                                    }

                                } else {
                                    // Other approval states first check executeIds against the
                                    // user id converted to Int. If that fails, they fall back to
                                    // userList and open code 72 with applyId set to flowUserId. If
                                    // neither matches, the tap does nothing and shows no toast.
                                    if (bean.executeIds?.contains(
                                            LoginUtils.getCachedUserId().toInt()
                                        ) == true
                                    ) {
                                        val hashMapOf = hashMapOf<String, Any>()
                                        hashMapOf.put("flowId", flowUserId)
                                        hashMapOf.put("formId", businessKey)
                                        hashMapOf.put("screenChoose", 1)
                                        hashMapOf.put("sopId", sopId)
                                        hashMapOf.put("formVersion", formVersion!!)
                                        hashMapOf.put("fromJpush", 0)

                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            71,
                                            hashMapOf
                                        )
                                    } else if (userList.contains(LoginUtils.getCachedUserId())) {
                                        val hashMapOf = hashMapOf<String, Any>()
                                        hashMapOf.put("applyId", flowUserId)
                                        hashMapOf.put("formId", formId)
                                        hashMapOf.put("formName", bean.projectName ?: "")
                                        hashMapOf.put("sopId", sopId)
                                        hashMapOf.put("formVersion", formVersion!!)
                                        hashMapOf.put("fromJpush", 0)

                                        WebViewIntentUtils.startWebViewMapOpenShop(
                                            72,
                                            hashMapOf
                                        )
                                    }
                                }
                            }

                            // Status 1 always opens code 71 in mode 1, with no check on the
                            // current user.
                            1 -> {
                                val hashMapOf = hashMapOf<String, Any>()
                                hashMapOf.put("flowId", flowUserId)
                                hashMapOf.put("formId", businessKey)
                                hashMapOf.put("screenChoose", 1)
                                hashMapOf.put("sopId", sopId)
                                hashMapOf.put("formVersion", formVersion!!)
                                hashMapOf.put("fromJpush", 0)

                                WebViewIntentUtils.startWebViewMapOpenShop(71, hashMapOf)
                            }

                            // Status 2 also skips any user check. Its mode 2 is the same value
                            // that status -1 sends when the user is not in flowUserIds.
                            2 -> {
                                val hashMapOf = hashMapOf<String, Any>()
                                hashMapOf.put("flowId", flowUserId)
                                hashMapOf.put("formId", businessKey)
                                hashMapOf.put("screenChoose", 2)
                                hashMapOf.put("sopId", sopId)
                                hashMapOf.put("formVersion", formVersion!!)
                                hashMapOf.put("fromJpush", 0)

                                WebViewIntentUtils.startWebViewMapOpenShop(71, hashMapOf)
                            }
                        }
                    }
                }
            }

            // The phone icon is hidden when executeUsers is null. It is shown only for
            // status 1, when the stored phone flag is on and at least one executor has a non-blank
            // phone. The listener receives just those executors.
            viewBinding.ivExecutorPhone.visibility = View.GONE
            // The filtered list is rebuilt on each bind, so the icon follows the bean's current
            // executeUsers rather than an earlier item's.
            bean.executeUsers?.filter { !StringUtils.isBlank(it.mobilePhone) }?.let { phoneUsers ->
                if (ListUtils.isEmpty(phoneUsers)
                    || bean.taskStatus != 1
                    || !isShowPhone
                ) {
                    viewBinding.ivExecutorPhone.visibility = View.GONE
                } else {
                    viewBinding.ivExecutorPhone.visibility = View.VISIBLE
                    // The listener is attached only when the icon is made visible. A GONE icon may
                    // still hold a listener from an earlier bind, but it cannot receive taps.
                    viewBinding.ivExecutorPhone.setOnClickListener {
                        clickback.showContractExecuteList(phoneUsers)
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host screen. showContractExecuteList always receives a non-empty list in
     * which every executor has a non-blank mobilePhone.
     */
    interface OnItemClickListener {
        fun showContractExecuteList(executorList: List<ExecuteUser>)
    }

    init {
        // Read once per adapter. A missing value gives false, which keeps the phone icon hidden on
        // every row.
        isShowPhone = EasyDataStore.getData(mActivity, "isPhone", false)
    }
}
