/*
 * Shows the task summary of the entry described by a serialized
 * TaskStoreModeSummaryListDetailBean. The header counts and rates come straight from that bean,
 * while the task list below is fetched through the presenter using filter values also read from
 * the intent. initViews reads the extras, fills the header, attaches the adapter, shows a waiting
 * dialog and starts the request. The presenter answers through getSummaryStoreDetailListSuccess or
 * getListError, and each of them closes the dialog. The fields keep the filter values between
 * reading the intent and sending the request.
 */
package com.teldatro.libtask.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskSummarizeStoreDetailAdapter
import com.teldatro.libtask.databinding.ActivityTaskSummarizeStoreDetailBinding
import com.teldatro.libtask.iview.ITaskSummarizeStoreDetailView
import com.teldatro.libtask.presenter.TaskSummarizeStoreDetailPresenter
import com.teldatro.model.calendar.TaskStoreModeSummaryListDetailBean
import com.teldatro.model.calendar.TaskSummarizeStoreDetailBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils

/**
 * 任务汇总页商家模式详情页面
 */
class TaskSummarizeStoreDetailActivity : BaseMvpBindingActivity<ITaskSummarizeStoreDetailView, TaskSummarizeStoreDetailPresenter, ActivityTaskSummarizeStoreDetailBinding >(), ITaskSummarizeStoreDetailView {

    /**
     * Assigned in initViews from the intent; it is lateinit, so reading it before then throws.
     */
    private lateinit var detail: TaskStoreModeSummaryListDetailBean

    /**
     * Copied from detail.depId and sent to the presenter as the id whose task list is requested.
     */
    private var deptId = 0

    private lateinit var mAdapter: TaskSummarizeStoreDetailAdapter

    /**
     * Filter values taken from the intent; an absent extra becomes an empty string, so the
     * presenter always receives non-null strings.
     */
    private var startTime = ""
    private var endTime = ""
    private var createStartTime = ""
    private var createEndTime = ""
    private var creatorIds = ""
    /**
     * Defaults to 1 when the intent carries no INTENT_KEY_INT_IS_STORE_MODE; it is passed to the
     * presenter unchanged.
     */
    private var isStoreMode = 1

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        // The bean extra must be present: a missing extra yields null, and casting null to this
        // non-null type throws, so the page cannot start without it.
        detail = intent.getSerializableExtra(INTENT_KEY_OBJ_STORE_DETAIL) as TaskStoreModeSummaryListDetailBean

        deptId = detail.depId
        creatorIds = intent.getStringExtra(INTENT_KEY_STRING_CREATORIDS) ?: ""
        startTime = intent.getStringExtra(INTENT_KEY_STRING_START_TIME) ?: ""
        endTime = intent.getStringExtra(INTENT_KEY_STRING_END_TIME) ?: ""
        createStartTime = intent.getStringExtra(INTENT_KEY_STRING_CREATE_START_TIME) ?: ""
        createEndTime = intent.getStringExtra(INTENT_KEY_STRING_CREATE_END_TIME) ?: ""
        isStoreMode = intent.getIntExtra(INTENT_KEY_INT_IS_STORE_MODE, 1)

        binding.tvUserName.text = detail.depName

        binding.tvTaskCount.text = detail.total.toString()
        binding.tvTaskHasExecute.text = detail.inspectingCount.toString()
        binding.tvTaskNotExecute.text = detail.executingCount.toString()
        binding.tvTaskStatusNeedCheck.text = detail.pendingInspectionCount.toString()
        binding.tvTaskPast.text = detail.finishedCount.toString()

        // Each rate's string form passes through StringUtils.deleteRedundancyZero, then a percent
        // sign is appended.
        binding.tvTaskExecuteRate.text = StringUtils.deleteRedundancyZero(detail.executeRate.toString()) + "%"
        binding.tvTaskQualifiedRate.text = StringUtils.deleteRedundancyZero((detail.passRate).toString()) + "%"
        binding.tvTaskCompleteRate.text = StringUtils.deleteRedundancyZero((detail.finishRate).toString()) + "%"
        binding.tvTaskExpiredComplete.text = StringUtils.deleteRedundancyZero((detail.expireFinishRate).toString()) + "%"

        // The user count is formatted into a string resource rather than shown as a bare number.
        binding.tvStoreCount.text = getString(R.string.lib_task_workcircle_report_people_count, detail.depUserNum)

        // The adapter has to exist before the request below starts, because the success callback
        // calls mAdapter.refreshList and an unset lateinit would throw.
        mAdapter = TaskSummarizeStoreDetailAdapter(this)

        binding.rcyTaskList.adapter = mAdapter
        binding.rcyTaskList.layoutManager = LinearLayoutManager(this)

        //加载数据
        startDialog(getString(R.string.lib_task_waiting))
        // Sends the filters, deptId and isStoreMode in the presenter's parameter order; the dialog
        // shown just above is closed by whichever callback arrives.
        presenter.getPersonnelModeSummary(this, startTime, endTime, createStartTime, createEndTime, deptId, creatorIds, isStoreMode)
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): TaskSummarizeStoreDetailPresenter {
        return TaskSummarizeStoreDetailPresenter()
    }

    /**
     * A null list keeps the adapter's current rows; otherwise refreshList receives the new rows.
     */
    override fun getSummaryStoreDetailListSuccess(taskList: List<TaskSummarizeStoreDetailBean>?) {
        closeDialog()
        if (taskList != null) {
            mAdapter.refreshList(taskList)
        }
    }

    /**
     * Only dismisses the dialog; msg is not shown, so after a failure the list stays as it was.
     */
    override fun getListError(msg: String?) {
        closeDialog()
    }

    companion object{
        //商家或人员
        const val INTENT_KEY_OBJ_STORE_DETAIL = "INTENT_KEY_OBJ_STORE_DETAIL"

        /**
         * Each key string equals its constant's name, and these time and creator keys have the
         * same values as the personnel page's, so a caller can fill either page with the same
         * keys.
         */
        const val INTENT_KEY_STRING_START_TIME = "INTENT_KEY_STRING_START_TIME"
        const val INTENT_KEY_STRING_END_TIME = "INTENT_KEY_STRING_END_TIME"
        const val INTENT_KEY_STRING_CREATE_START_TIME = "INTENT_KEY_STRING_CREATE_START_TIME"
        const val INTENT_KEY_STRING_CREATE_END_TIME = "INTENT_KEY_STRING_CREATE_END_TIME"
        const val INTENT_KEY_STRING_CREATORIDS = "INTENT_KEY_STRING_CREATORIDS"
        const val INTENT_KEY_INT_IS_STORE_MODE = "INTENT_KEY_INT_IS_STORE_MODE"
    }

    override fun dealClickAction(v: View?) {

    }
}
