/*
 * Lists agent applications page by page and lets the user approve, refuse or preview the tasks one
 * covers. requestDataRefresh and loadMoreData move pageNum and call getList, which asks the
 * presenter for a page filtered by type and status. The presenter answers through
 * onGetTaskAgentListSuccess or onGetTaskAgentListError. An adapter click either opens a
 * confirmation dialog that ends in presenter.approval, whose success requests a refresh, or asks
 * for the agent's tasks. getAgentTaskListSuccess shows those tasks in a dialog that leads to the
 * task detail screen.
 */
package com.teldatro.libtask.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskDetailActivity
import com.teldatro.libtask.adapter.TaskAgentAdapter
import com.teldatro.libtask.databinding.FragmentTaskAgentBinding
import com.teldatro.libtask.iview.ITaskAgentFragmentView
import com.teldatro.libtask.presenter.TaskAgentFragmentPresenter
import com.teldatro.libtask.widget.AgentTaskDialog
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.model.calendar.TaskAgentListModel
import com.teldatro.model.calendar.TaskAgentModel
import com.teldatro.model.calendar.TaskVo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

class TaskAgentFragment : BaseRefreshMvpFragment<ITaskAgentFragmentView, TaskAgentFragmentPresenter>(),
        ITaskAgentFragmentView {
    /**
     * Status filter sent with each list request; it starts at 0 and is set by setPageRefresh.
     */
    private var status = 0

    private var adapter: TaskAgentAdapter? = null

    lateinit var viewBinding: FragmentTaskAgentBinding
    /**
     * Page size and 1-based page number for getTaskAgentList; pageNum is reset to 1 on refresh and
     * stepped back after a failed load-more.
     */
    private var pageSize = 10
    private var pageNum = 1
    /**
     * Last task list received for the agent dialog, replaced on each getAgentTaskListSuccess.
     */
    private var agentTaskList: MutableList<TaskVo>? = null

    /**
     * List type read from the TYPE argument in initView and passed to both the adapter and each
     * list request.
     */
    private var type = 1

    override fun provideViewBindingView(): View? {
        viewBinding = FragmentTaskAgentBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun provideLayoutResourceID(): Int {
        // The view comes from provideViewBindingView, so no layout resource id is returned here.
        return -1
    }

    override fun initView() {
        val bundle = arguments
        // Falls back to 1 only when there are no arguments at all; Bundle.getInt returns 0 when
        // the TYPE key is missing.
        type = bundle?.getInt("TYPE") ?: 1

        val layoutManager = LinearLayoutManager(mActivity)
        // The adapter reports an item and an action code: 3 confirms and approves, 2 confirms and
        // refuses, 1 loads the agent's tasks, and any other code does nothing.
        adapter = TaskAgentAdapter(mActivity, type) { taskAgentModel: TaskAgentModel, i: Int ->
            when (i) {
                3 -> {
                    val refuseText = getString(R.string.lib_task_srt_agree_this_apply)
                    val confirmText = getString(R.string.lib_task_btn_sure)
                    val cancelText = getString(R.string.cancel)

                    val dialog = BottomOperationDialog(refuseText, confirmText, cancelText, 0, 0)
                    dialog.setOnItemClick(object : BottomOperationDialog.ICallBack {
                        override fun onConfirm() {
                            // Action 3 sends approval code 2 (agree), following refuseOrAgree's
                            // parameter note.
                            refuseOrAgree(taskAgentModel.id, 2)
                            dialog.dismiss()
                        }

                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show(parentFragmentManager, "AGREE_DIALOG")
                }
                2 -> {
                    val refuseText = getString(R.string.lib_task_srt_refuse_this_apply)
                    val confirmText = getString(R.string.lib_task_btn_sure)
                    val cancelText = getString(R.string.cancel)

                    val dialog = BottomOperationDialog(refuseText, confirmText, cancelText, 0, 0)
                    dialog.setOnItemClick(object : BottomOperationDialog.ICallBack {
                        override fun onConfirm() {
                            // Action 2 sends approval code 3 (refuse).
                            refuseOrAgree(taskAgentModel.id, 3)
                            dialog.dismiss()
                        }

                        override fun onCancel() {
                            dialog.dismiss()
                        }
                    })
                    dialog.show(parentFragmentManager, "REFUSE_DIALOG")
                }
                1 -> {
                    // Passes the whole model so the success callback can build the dialog's date
                    // range from its start and end times.
                    presenter.getAgentTaskList(this, null, null, taskAgentModel)
                }
            }
        }
        viewBinding.recyclerview.layoutManager = layoutManager
        viewBinding.recyclerview.adapter = adapter
        setRefresh(true)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun fetchData() {}
    override fun onRetry() {}

    /**
     * 拒绝/同意代办申请
     *
     * @param type 2：同意 3：拒绝
     */
    private fun refuseOrAgree(id: Int, type: Int) {
        presenter.approval(this, id, type)
    }

    /**
     * 设置刷新
     */
    fun setPageRefresh(status: Int) {
        // Stores the new status filter before refreshing so the next getList request uses it.
        this.status = status
        setRefresh(true)
    }

    override fun createPresenter(): TaskAgentFragmentPresenter {
        return TaskAgentFragmentPresenter()
    }

    override fun requestDataRefresh() {
        // Each refresh restarts from page 1, which makes onGetTaskAgentListSuccess replace the
        // list rather than append to it.
        pageNum = 1
        this.getList()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    private fun getList() {
        // The request is skipped when no presenter is attached.
        if (presenter != null) {
            presenter.getTaskAgentList(this, this.type, status, pageNum, pageSize)
        }
    }

    override fun loadMoreData() {
        // Advances before requesting; onGetTaskAgentListError undoes this on failure so the same
        // page is asked for again next time.
        pageNum++
        this.getList()
    }


    override fun onGetTaskAgentListSuccess(data: TaskAgentListModel) {
        setRefresh(false)
        viewBinding!!.stateview.showContent()
        // On page 1 the list is replaced and an empty result shows the empty state; on later pages
        // an empty result means there is no more data, so load-more is switched off.
        if (pageNum == 1) {
            if (data.content.isEmpty()) {
                viewBinding!!.stateview.showEmpty()
            } else {
                viewBinding!!.stateview.showContent()
            }
            adapter?.submitList(data.content)
        } else {
            if (data.content.isEmpty()) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.lib_task_x_recycler_more_not))
                viewBinding!!.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                // Copies the adapter's current list and appends this page, handing the adapter a
                // new list instead of changing the one it holds.
                val dataList: List<TaskAgentModel>? = adapter?.currentList?.toMutableList()?.plus(data.content)
                adapter?.submitList(dataList)
            }
        }
    }

    override fun onGetTaskAgentListError(errorMsg: String?) {
        setRefresh(false)
        // A failed later page rolls pageNum back; a failed first page shows the empty state.
        if (pageNum > 1) {
            pageNum--
        } else {
            viewBinding.stateview.showEmpty()
        }
        ToastUtil.showShortToast(mActivity, errorMsg)
    }

    override fun onApprovalError(errorMsg: String?) {
        // Falls back to a generic failure message when none is given.
        if (errorMsg.isNullOrEmpty()) {
            ToastUtil.showShortToast(mActivity, getString(R.string.lib_task_operate_fail))
        } else {
            ToastUtil.showShortToast(mActivity, errorMsg)
        }
    }

    override fun onApprovalSuccess() {
        // Requests a refresh so the approved or refused application shows its new state.
        setRefresh(true)
    }

    override fun getAgentTaskListSuccess(list: List<TaskVo>?, taskAgentModel: TaskAgentModel) {
        agentTaskList = list as MutableList<TaskVo>
        if (!agentTaskList.isNullOrEmpty()) {
            // Converts each timestamp to a slash-separated year/month/day string and splits it
            // into year, month and day to look up the weekday name.
            var startTime = TimeUtil.stampToDateYMD(taskAgentModel.startTime).replace("-", "/")
            val startDay = getWeekDay(startTime.split("/")[0].toInt(), startTime.split("/")[1].toInt(), startTime.split("/")[2].toInt())
            var endTime = TimeUtil.stampToDateYMD(taskAgentModel.endTime).replace("-", "/")
            val endDay = getWeekDay(endTime.split("/")[0].toInt(), endTime.split("/")[1].toInt(), endTime.split("/")[2].toInt())
            // If the end date contains the current year, its first five characters (the year and
            // its slash) are dropped, so yyyy/MM/dd becomes MM/dd; the start date always keeps its
            // year.
            if (endTime.contains(TimeUtil.getYEAR())) {
                endTime = endTime.substring(5)
            }
            // The result has the form start weekday-end weekday, e.g. yyyy/MM/dd Mon-MM/dd Fri
            // when the end falls in the current year.
            val time = startTime + " " + startDay + "-" + endTime + " " + endDay
            val dialog = AgentTaskDialog(mActivity, time, agentTaskList!!) {

                val bundle = Bundle()
                // The detail screen gets taskId, then id, then 0 as the task id; missing start or
                // end times become empty strings.
                bundle.putInt("INTENT_TASK_ID", it.taskId ?: it.id ?: 0)
                bundle.putString("INTENT_TASK_START_TIME", it.startTime ?: "")
                bundle.putString("INTENT_TASK_END_TIME", it.endTime ?: "")
                IntentUtils.readyGo(mActivity, TaskDetailActivity::class.java, bundle)
            }
            // The dialog cannot be dismissed by the back key or an outside touch.
            dialog.isCancelable = false
            dialog.show(parentFragmentManager, "AGENT_TASK_DIALOG")
        }
    }

    override fun getAgentTaskListError(errorMsg: String?) {
        ToastUtil.showToast(mActivity, errorMsg)
    }

    fun getWeekDay(year: Int, month: Int, day: Int): String {
        var weekDay = ""

        // TimeUtil's result is read as 0 for Sunday through 6 for Saturday; any other value yields
        // an empty string.
        when (TimeUtil.getWeekDay(year, month, day)) {
            0 -> {
                weekDay = getString(R.string.lib_task_sunday)
            }
            1 -> {
                weekDay = getString(R.string.lib_task_monday)
            }
            2 -> {
                weekDay = getString(com.teldatro.libtask.R.string.lib_task_tuesday)
            }
            3 -> {
                weekDay = getString(com.teldatro.libtask.R.string.lib_task_wednesday)
            }
            4 -> {
                weekDay = getString(com.teldatro.libtask.R.string.lib_task_thursday)
            }
            5 -> {
                weekDay = getString(com.teldatro.libtask.R.string.lib_task_friday)
            }
            6 -> {
                weekDay = getString(com.teldatro.libtask.R.string.lib_task_saturday)
            }
        }
        return weekDay
    }

}
