/*
 * Shows one shop's task summary and task list for a date range the user picks in a calendar
 * dialog. The range starts as the values from TimeUtil.getOneWeekAgo and getYMD2. setChildData
 * must supply the module config before onViewCreated runs, because that config decides which of
 * the two module views get built and in what order. refreshData asks the presenter for both data
 * sets, and the presenter's callbacks cache each result. A result that arrives before its view
 * exists is applied when the view is built. Tapping a task opens the task detail route, either at
 * once or after a permission check through the presenter.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.haibin.calendarview.Calendar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreTaskListAdapter
import com.teldatro.lib_store_home.callback.StoreTaskView
import com.teldatro.lib_store_home.databinding.FragmentStoreTaskBinding
import com.teldatro.lib_store_home.presenter.StoreTaskPresenter
import com.teldatro.lib_store_home.ui.wiget.StoreTaskInfoView
import com.teldatro.lib_store_home.ui.wiget.StoreTaskListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.storehome.DepTaskSummaryDetail
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog

/**
 * The no-argument constructor leaves shopId at 0 and shopName null; only the secondary constructor
 * sets them, and Android uses the no-argument one when it recreates a fragment.
 */
class StoreTaskFragment() :
    BaseMvpBindingFragment<StoreTaskView, StoreTaskPresenter, FragmentStoreTaskBinding>(),
    StoreTaskView {

    private var shopId = 0
    private var shopName: String? = null
    /**
     * Both results are cached so module views built later in onViewCreated can be filled without a
     * new request.
     */
    private var taskSummaryResult: DepTaskSummaryDetail? = null
    private var taskListResult: List<TaskVo>? = null
    /**
     * This is null until setChildData runs; if it is still null at onViewCreated, no module views
     * are added.
     */
    private var config: List<MenuConfigModel>? = null

    /**
     * These two views exist only when the config has a visible module with the matching name, so
     * the callbacks check isInitialized before touching them.
     */
    private lateinit var storeTaskInfoView: StoreTaskInfoView
    private lateinit var storeTaskListView: StoreTaskListView
    private lateinit var dialog: TeldaTroCalendarRangeMonthDialog

    private val viewParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Dates are held as text; the substring parsing in onViewCreated expects year, month and day
     * at fixed positions 0-4, 5-7 and 8-10.
     */
    private var startDate: String = ""
    private var endDate: String = ""


    constructor(shopId: Int, shopName: String) : this() {
        this.shopId = shopId
        this.shopName = shopName
    }

    override fun createPresenter(): StoreTaskPresenter {
        return StoreTaskPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {

    }

    override fun dealClickAction(v: View) {
            when (v) {
                binding.tvTime -> {
                    // The dialog is created in onViewCreated, so it already exists by the time a
                    // click can arrive.
                    dialog.show(parentFragmentManager, "TELDATRO_CALENDAR_RANGE_MONTH_DIALOG")
                }
                else -> {}
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSomeOnClickListeners(binding.tvTime)
        dialog = TeldaTroCalendarRangeMonthDialog()
        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {

            override fun confirm(
                mCalendarStart: Calendar,
                mCalendarEnd: Calendar?
            ) {
                var mCalendarEnd = mCalendarEnd
                // A single-day pick gives no end, so the range becomes that one day.
                if (mCalendarEnd == null) {//单选
                    mCalendarEnd = mCalendarStart
                }
                // Month and day are zero-padded, so month 3 and day 5 become "03" and "05",
                // matching the fixed-position format.
                val selectedStart = (mCalendarStart.year.toString() + "-" +
                        (if (mCalendarStart.month < 10) {
                            "0" + mCalendarStart.month
                        } else {
                            mCalendarStart.month.toString()
                        })
                        + "-" +
                        (if (mCalendarStart.day < 10) {
                            "0" + mCalendarStart.day
                        } else {
                            mCalendarStart.day.toString()
                        }))

                val selectedEnd = (mCalendarEnd.year.toString() + "-" +
                        (if (mCalendarEnd.month < 10) {
                            "0" + mCalendarEnd.month
                        } else {
                            mCalendarEnd.month.toString()
                        })
                        + "-" +
                        (if (mCalendarEnd.day < 10) {
                            "0" + mCalendarEnd.day
                        } else {
                            mCalendarEnd.day.toString()
                        }))
                // A range longer than 30 days shows a toast and returns, so the dialog stays open
                // and the old range is kept.
                if (DateChangeUtils.getIntervalDays(selectedStart, selectedEnd) > 30) {
                    ToastUtil.showToast(mActivity,getString(R.string.task_interval_can_not_larger_than_30_days))
                    return
                }
                startDate = selectedStart
                endDate = selectedEnd
                binding.tvTime.text = startDate + " - " + endDate
                dialog.dismiss()
                // Both requests are sent again for the new range.
                refreshData()
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })

        this.endDate = TimeUtil.getYMD2()
        this.startDate = TimeUtil.getOneWeekAgo()
        binding.tvTime.text = startDate.replace("-", "/") + " - " + endDate.replace("-", "/")
        // If the strings from TimeUtil do not follow that fixed layout, toInt throws
        // NumberFormatException here.
        val startDateYear = startDate.substring(0, 4).toInt()
        val startDateMonth = startDate.substring(5, 7).toInt()
        val startDateDay = startDate.substring(8, 10).toInt()
        val endDateYear = endDate.substring(0, 4).toInt()
        val endDateMonth = endDate.substring(5, 7).toInt()
        val endDateDay = endDate.substring(8, 10).toInt()
        // This seeds the dialog with the default range so it opens showing the current selection.
        dialog.setCalendarRange(
            startDateYear, startDateMonth, startDateDay,
            endDateYear, endDateMonth, endDateDay
        )

        // The body is cleared, then views are added in config order; entries with isHidden equal
        // to 1 and unknown module names add nothing.
        binding.llOpenShopBody.removeAllViews()
        config?.forEach {
            if(it.isHidden == 1){
                return@forEach
            }
            if("STORE_TASK".equals(it.moduleName)){
                storeTaskInfoView = StoreTaskInfoView(requireActivity())
                binding.llOpenShopBody.addView(storeTaskInfoView.root, viewParams)
                // A result that came back before this view was built is applied here.
                if(taskSummaryResult != null) {
                    storeTaskInfoView.setData(taskSummaryResult)
                }
            }else if("TASK_DETAIL".equals(it.moduleName)){
                storeTaskListView = StoreTaskListView(requireActivity(), ArrayList(), object: StoreTaskListAdapter.TaskCallback {
                    override fun onTaskClicked(taskVo: TaskVo) {
                        // Admins and holders of TASK_ALL_DATA_VISIBLE open the task directly.
                        // Other users get a waiting dialog while the presenter checks permission,
                        // and getCheckPrivilege handles the answer; taskId!! throws if the task
                        // has no taskId.
                        if (LoginUtils.isAdmin(mActivity)
                            || LoginUtils.isPrivileges("TASK_ALL_DATA_VISIBLE")) {
                            jumpToTaskDetail(taskVo)
                        }else{
                            startDialog(getString(R.string.waiting))
                            presenter.getCheckHasTaskPermission(this@StoreTaskFragment, taskVo.taskId!!, taskVo)
                        }

                    }
                })

                binding.llOpenShopBody.addView(storeTaskListView.root, viewParams)
                if(taskListResult != null) {
                    // A cached empty list is shown as a fresh empty list.
                    if(ListUtils.isEmpty(taskListResult)){
                        storeTaskListView.setData(ArrayList())
                    }else {
                        storeTaskListView.setData(taskListResult!!)
                    }
                }
            }
        }

        // Data is requested every time the view is created, whether or not cached results exist.
        refreshData()
    }


    private fun jumpToTaskDetail(taskVo: TaskVo) {
        // The route id is taskId, then id if taskId is null, then 0 if both are null; missing
        // times are passed as empty strings.
        OvoRouter.build("/lib_task/TaskDetailActivity")
            .withInt("INTENT_TASK_ID", taskVo.taskId ?: taskVo.id ?: 0)
            .withString("INTENT_TASK_START_TIME", taskVo.startTime ?: "")
            .withString("INTENT_TASK_END_TIME", taskVo.endTime ?: "")
            .navigation()
    }


    fun refreshData() {
        // The two requests are sent one after the other, and each result comes back through its
        // own callback below.
        presenter.getDepTaskSummary(this, shopId, startDate, endDate)
        presenter.getDepTaskList(this, shopId, startDate, endDate)
    }

    fun setChildData(model: List<MenuConfigModel>) {
        this.config = model
    }

    override fun getDepTaskSummary(result: DepTaskSummaryDetail?) {
        // The result is cached even when no info view exists, so a later onViewCreated can use it.
        taskSummaryResult = result
        if(::storeTaskInfoView.isInitialized) {
            storeTaskInfoView.setData(result)
        }
    }

    override fun getDepTaskList(result: List<TaskVo>?) {
        taskListResult = result
        if(::storeTaskListView.isInitialized) {
            // A null or empty result is shown as an empty list; otherwise result!! is safe because
            // isEmpty returned false.
            if (ListUtils.isEmpty(result)) {
                storeTaskListView.setData(ArrayList())
            } else {
                storeTaskListView.setData(result!!)
            }
        }
    }

    override fun getCheckPrivilege(result: Boolean, taskVo: TaskVo) {
        // This closes the waiting dialog opened in onTaskClicked, whether access is granted or
        // denied.
        closeDialog()
        if(result){
            jumpToTaskDetail(taskVo)
        } else {
            ToastUtil.showToast(mActivity, getString(R.string.no_permission))
        }
    }

    override fun getDateError(errorMsg: String?, errorCode: String?) {
        // Error codes "403" and "404" are dropped without a toast; any other error shows its
        // message, which may be null.
        if("403".equals(errorCode) || "404".equals(errorCode)){
            return
        }
        ToastUtil.showToast(mActivity, errorMsg)
    }
}
