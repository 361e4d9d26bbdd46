/*
 * Shows one person's task summary from a serialized TaskPersonnelModeSummaryListDetailBean passed
 * in the intent: avatar, name, task counts and rates fill the header, and the task list is then
 * requested through the presenter. initViews reads the extras, draws the header, attaches the
 * adapter, opens a waiting dialog and starts the request. The presenter answers through
 * getPersonnelSummaryListSuccess or getListError, and either one closes the dialog. Unlike the
 * store page, the request carries a user id and no mode flag.
 */
package com.teldatro.libtask.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskSummarizePersonnelDetailAdapter
import com.teldatro.libtask.databinding.ActivityTaskSummarizePersonnelDetailBinding
import com.teldatro.libtask.iview.ITaskSummarizePersonnelDetailView
import com.teldatro.libtask.presenter.TaskPersonnelDetailPresenter
import com.teldatro.model.calendar.TaskPersonnelDetailBean
import com.teldatro.model.calendar.TaskPersonnelModeSummaryListDetailBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils

/**
 * 任务汇总页人员模式详情页面
 */
class TaskSummarizeSummarizePersonnelDetailActivity : BaseMvpBindingActivity<ITaskSummarizePersonnelDetailView, TaskPersonnelDetailPresenter,ActivityTaskSummarizePersonnelDetailBinding>() , ITaskSummarizePersonnelDetailView {

    /**
     * Assigned in initViews; it is lateinit, so any access before then throws.
     */
    private lateinit var personnelDetail: TaskPersonnelModeSummaryListDetailBean

    /**
     * Copied from personnelDetail.userId and used as the id whose task list is requested.
     */
    private var userId: Int = 0

    private lateinit var mAdapter: TaskSummarizePersonnelDetailAdapter

    /**
     * Filter values read from the intent; absent extras become empty strings, so the presenter
     * never gets null.
     */
    private var startTime = ""
    private var endTime = ""
    private var createStartTime = ""
    private var createEndTime = ""
    private var creatorIds = ""

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        // The extra must be supplied: if it is missing, the cast of null to this non-null type
        // throws and the page cannot start.
        personnelDetail = intent.getSerializableExtra(INTENT_KEY_OBJ_PERSONNEL_DETAIL) as TaskPersonnelModeSummaryListDetailBean

        userId = personnelDetail.userId
        creatorIds = intent.getStringExtra(INTENT_KEY_STRING_CREATORIDS) ?: ""
        startTime = intent.getStringExtra(INTENT_KEY_STRING_START_TIME) ?: ""
        endTime = intent.getStringExtra(INTENT_KEY_STRING_END_TIME) ?: ""
        createStartTime = intent.getStringExtra(INTENT_KEY_STRING_CREATE_START_TIME) ?: ""
        createEndTime = intent.getStringExtra(INTENT_KEY_STRING_CREATE_END_TIME) ?: ""

        // The avatar is drawn with rounded corners whose radius is the dp_10 dimension in pixels,
        // with ico_default_avatar as the fallback drawable.
        ImageLoader.loadRound(this, personnelDetail.thumbUrl,
                binding.ivUserHead, this.resources.getDimensionPixelOffset(R.dimen.dp_10), R.drawable.ico_default_avatar)

        binding.tvUserName.text = personnelDetail.userName

        binding.tvTaskCount.text = personnelDetail.total.toString()
        binding.tvTaskHasExecute.text = personnelDetail.inspectingCount.toString()
        binding.tvTaskNotExecute.text = personnelDetail.executingCount.toString()
        binding.tvTaskStatusNeedCheck.text = personnelDetail.pendingInspectionCount.toString()
        binding.tvTaskPast.text = personnelDetail.finishedCount.toString()

        // Each rate is turned into a string, passed through StringUtils.deleteRedundancyZero, and
        // then given a percent sign.
        binding.tvTaskExecuteRate.text = StringUtils.deleteRedundancyZero(personnelDetail.executeRate.toString()) + "%"
        binding.tvTaskQualifiedRate.text = StringUtils.deleteRedundancyZero((personnelDetail.passRate).toString()) + "%"
        binding.tvTaskCompleteRate.text = StringUtils.deleteRedundancyZero((personnelDetail.finishRate).toString()) + "%"
        binding.tvTaskExpiredComplete.text = StringUtils.deleteRedundancyZero((personnelDetail.expireFinishRate).toString()) + "%"

        // Created before the request is sent, since the success callback calls
        // mAdapter.refreshList and an unset lateinit would throw.
        mAdapter = TaskSummarizePersonnelDetailAdapter(this)

        binding.rcyTaskList.adapter = mAdapter
        binding.rcyTaskList.layoutManager = LinearLayoutManager(this)

        //加载数据
        startDialog(getString(R.string.lib_task_waiting))
        // Sends the time and creator filters with userId; both presenter callbacks close the
        // dialog opened above.
        presenter.getPersonnelModeSummary(this, startTime, endTime, createStartTime, createEndTime, userId, creatorIds)
    }

    override fun createPresenter(): TaskPersonnelDetailPresenter {
        return TaskPersonnelDetailPresenter()
    }

    /**
     * A null list leaves the existing rows untouched; only a non-null list replaces them.
     */
    override fun getPersonnelSummaryListSuccess(taskList: List<TaskPersonnelDetailBean>?) {
        closeDialog()
        if (taskList != null) {
            mAdapter.refreshList(taskList)
        }
    }

    /**
     * The message is ignored; the error path only dismisses the dialog, so the list keeps its
     * earlier contents.
     */
    override fun getListError(msg: String?) {
        closeDialog()
    }

    companion object{
        //商家或人员
        const val INTENT_KEY_OBJ_PERSONNEL_DETAIL = "INTENT_KEY_OBJ_PERSONNEL_DETAIL"

        /**
         * Each key string equals its constant's name, and these keys have the same values as in
         * TaskSummarizeStoreDetailActivity, so callers can build both intents the same way.
         */
        const val INTENT_KEY_STRING_START_TIME = "INTENT_KEY_STRING_START_TIME"
        const val INTENT_KEY_STRING_END_TIME = "INTENT_KEY_STRING_END_TIME"
        const val INTENT_KEY_STRING_CREATE_START_TIME = "INTENT_KEY_STRING_CREATE_START_TIME"
        const val INTENT_KEY_STRING_CREATE_END_TIME = "INTENT_KEY_STRING_CREATE_END_TIME"
        const val INTENT_KEY_STRING_CREATORIDS = "INTENT_KEY_STRING_CREATORIDS"
    }
}
