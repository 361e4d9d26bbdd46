package com.teldatro.libtask.activity

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.framework.network.NetUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskExecuteInfo
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskPublisherUserModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView,
    TimePeriodCallback,
    View.OnTouchListener,
    CreateTaskImportanceView.OnImportanceItemClickListener {

    companion object

    /**
     * 任务类型
     */
    private var mTaskType = 0

    /**
     * 选中的表单id，-1表示未选择表单
     */
    private var selectedFormId = -1

    /**
     * 任务配置信息
     */
    private var taskConfiguration = TaskConfiguration()

    /**
     * 图片/视频至少上传数量
     */
    private var atLeastPicCount = 1

    /**
     * 是否要求上传附件，默认0，0=不要求
     */
    private var requireUploadAttachment = "0"

    /**
     * 任务描述是否必填
     */
    private var taskDescriptionRequired = 0

    /**
     * 巡店描述是否必填
     */
    private var inspectionDescriptionRequired = 0

    /**
     * 是否可见
     */
    private var configIsVisible = "0"

    /**
     * 部门模式：附近范围
     */
    private var storeExecuteDistance: String? = null

    /**
     * 允许驳回
     */
    private var enableReject = 0

    /**
     * 允许选择不适用
     */
    private var enableInapplicable = 0

    /**
     * 逾期后可执行时间
     */
    private var overdueExecutionTime = 0

    /**
     * 驳回后不可再次提交
     */
    private var cannotSubmitAfterRejection = 0

    /**
     * 强提醒类型
     */
    private var strongReminderType = 0

    /**
     * 禁止视频拖拽进度条
     */
    private var prohibitDragProgressBar = 0

    /**
     * 金币获取配置
     */
    private var goldTopLimit = 0

    /**
     * 禁止评论
     */
    private var disableComment = 0

    /**
     * 执行人可见
     */
    private var executorVisible = 0

    /**
     * 关联模式
     */
    private lateinit var associateMode: TaskSelectValueItemEntity

    private lateinit var userMode: TaskSelectValueItemEntity

    private lateinit var storeMode: TaskSelectValueItemEntity

    /**
     * 是否是部门模式
     */
    private var isDeptMode = false

    private var taskDetailVo: TaskDetailVo? = null

    private var taskFormList: List<TaskFormModel>? = null

    private var allExecuteModeList: MutableList<TaskSelectValueItemEntity> = ArrayList()

    /**
     * Stays -1 until onGetDraftSuccess stores a draft id.
     */
    private var taskDraftId = -1

    private var mExecutionDetailList = ArrayList<TaskExecuteInfo>()

    private var storeMemberList: List<StoreSelectModel> = arrayListOf()

    /**
     * Rebuilds the configuration chips, the publisher row and the execution mode list from the
     * current fields. userMode, storeMode and associateMode must be initialised before this runs,
     * or the lateinit access throws.
     */
    private fun setConfigData() {
        val configStringList: MutableList<String> = mutableListOf()
        // -1 means no form is selected. Only then do the picture/video rules apply.
        if (selectedFormId == -1) {
            if (taskConfiguration.isConfigure == 1) {
                configStringList.add(getString(R.string.lib_task_task_pic_video_must_upload))
                // The upload-count chip is shown only while no execution details have been added.
                if (mExecutionDetailList.isEmpty()) {
                    configStringList.add(
                        getString(
                            R.string.lib_task_task_pic_video_upload_count_message,
                            if (atLeastPicCount > 0) getString(R.string.lib_task_task_limit) else getString(
                                R.string.lib_task_task_not_limit
                            )
                        )
                    )
                }

            }
        } else {
            // A selected form resets the minimum picture count to 1. The attachment flag is reset
            // to "0" further down.
            atLeastPicCount = 1
        }

        if (taskDescriptionRequired == 1) {
            configStringList.add(getString(R.string.lib_task_str_task_description_required))
        }

        if (inspectionDescriptionRequired  == 1) {
            configStringList.add(getString(R.string.lib_task_str_inspection_description_required))
        }

        if (taskConfiguration.cannotOverdueExecution == 1) {
            configStringList.add(getString(R.string.lib_task_task_forbid_expired_execute))

            // The after-overdue execution chip is listed only when overdue execution is forbidden.
            if (overdueExecutionTime > 0) {
                configStringList.add(getString(R.string.lib_task_task_expired_can_execute))
            }
        }

        if (taskConfiguration.overdueTaskDefaultClose == 1) {
            configStringList.add(getString(R.string.lib_task_task_expired_task_auto_stop))
        }

        if (cannotSubmitAfterRejection == 1) {
            configStringList.add(getString(R.string.lib_task_task_refused_cannot_submit_again))
        }

        if (strongReminderType > 0) {
            configStringList.add(getString(R.string.lib_task_handover_force_remind))
        }

        if (enableInapplicable == 1) {
            configStringList.add(getString(R.string.lib_task_task_allow_select_not_suitable))
        }
        if (enableReject == 1) {
            configStringList.add(getString(R.string.lib_task_task_allow_executor_reject))
        }

        if (selectedFormId == -1) {
            if (requireUploadAttachment != "0") {
                configStringList.add(getString(R.string.lib_task_str_require_upload_attachment))
            }
        } else {
            requireUploadAttachment = "0"
        }

        if (disableComment == 1) {
            configStringList.add(getString(R.string.lib_task_str_forbid_comment))
        }

        // Either flag alone shows the same executor-visible chip.
        if ((executorVisible == 1) || (configIsVisible == "1")) {
            configStringList.add(getString(R.string.lib_task_str_executor_visible))
        }
        if (isDeptMode) {
            // The range chip is shown only in department mode. A null or "0" distance means no
            // range requirement.
            if (storeExecuteDistance != null && storeExecuteDistance != "0") {
                configStringList.add(getString(R.string.lib_task_str_need_in_store_range_unit_submit, storeExecuteDistance))
            }
        }

        if (prohibitDragProgressBar == 1) {
            configStringList.add(getString(R.string.lib_task_str_video_progress_drag_enable))
        }

        if (goldTopLimit == 1) {
            configStringList.add(getString(R.string.lib_task_task_coin_get_config))
        }

        // Old chips are cleared first so repeated calls do not stack duplicates.
        binding.flowLayoutConfig.removeAllViews()

        if (configStringList.isEmpty()) {
            binding.flowLayoutConfig.visibility = View.GONE
        } else {
            binding.flowLayoutConfig.visibility = View.VISIBLE
            configStringList.forEach { content ->
                val textView = TextView(this)
                val marginLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams
                        .WRAP_CONTENT
                )
                marginLayoutParams.setMargins(10, 10, 10, 10)
                textView.layoutParams = marginLayoutParams
                textView.setBackgroundResource(R.drawable.shape_rect_round_r4_f7f7f7)
                textView.text = content
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                textView.textSize = 11f
                textView.setPadding(15, 7, 15, 7)
                textView.gravity = Gravity.CENTER
                binding.flowLayoutConfig.addView(textView)
            }
        }

        // Publish management 1 lets the user pick publishers. 2 shows the row read-only and fills
        // it from getSubSelectUsersByKey. Any other value hides the row.
        when (taskConfiguration.publishManagement) {
            1 -> {
                binding.taskPublishInspectorLayout.visibility = View.VISIBLE
                binding.taskPublishInspectorLayout.isClickable = true
            }

            2 -> {
                binding.taskPublishInspectorLayout.visibility = View.VISIBLE
                binding.taskPublishInspectorLayout.isClickable = false
                presenter?.getSubSelectUsersByKey(this)
            }

            else -> {
                binding.taskPublishInspectorLayout.visibility = View.GONE
                binding.taskPublishInspectorLayout.isClickable = false
            }

        }



        // Task type 1 never offers the associate mode, whatever form is selected.
        if (mTaskType == 1) {
            allExecuteModeList.clear()
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
                allExecuteModeList.add(userMode)
            }
            if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                //门店模式
                allExecuteModeList.add(storeMode)
            }
            return
        }
        allExecuteModeList.clear()
        if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
            allExecuteModeList.add(userMode)
        }
        if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
            //门店模式
            allExecuteModeList.add(storeMode)
        }
        allExecuteModeList.add(associateMode)
        // Net effect of the rebuild below: the associate mode is offered only when no form is
        // selected. With a form selected, only the modes the user holds privileges for remain.
        if (selectedFormId == -1) {
            allExecuteModeList.clear()
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
                allExecuteModeList.add(userMode)
            }
            if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                //门店模式
                allExecuteModeList.add(storeMode)
            }
            allExecuteModeList.add(associateMode)
        } else {
            allExecuteModeList.clear()
            if (LoginUtils.isPrivileges("TASK_CREATE_PERSONNEL")) {
                allExecuteModeList.add(userMode)
            }
            if (LoginUtils.isPrivileges("TASK_CREATE_STORE")) {
                //门店模式
                allExecuteModeList.add(storeMode)
            }
        }

    }

    override fun onGetFormListSuccess(list: MutableList<TaskFormModel>) {
        taskFormList = list
        setDefaultFormList()

    }

    override fun onGetFormListError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onGetDraftSuccess(data: TaskDetailVo?, draftId: Int) {
        taskDetailVo = data
        taskDraftId = draftId
        setDefault()
        // Runs after setDefault so the draft's attachment limit wins over whatever setDefault
        // left. A null draft resets it to "0".
        requireUploadAttachment = data?.attachmentLimit ?: "0"
    }

    override fun getSubSelectUsersByKey(list: MutableList<TaskPublisherUserModel>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        var showNames = ""
        list.forEach {
            showNames += "${it.showName}" + ","
        }
        // The names are joined with a trailing comma, which is cut off here. ["A", "B"] builds
        // "A,B," and shows "A,B". The early return above guarantees at least one comma.
        binding.taskPublishInspectorLayout.setContent(showNames.substring(0, showNames.length - 1))
    }

    override fun getSubSelectUsersByKeyError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onGetDraftError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun getUserListByStoreSuccess(
        isSuccess: Boolean, storeMember: List<StoreSelectModel>?
    ) {
        // The dialog is closed whether or not the call succeeded.
        closeDialog()
        if (isSuccess && storeMember != null) {
            // Maps each store's objectId to the set of executor ids saved in the draft.
            val execModelMap = taskDetailVo?.selectDepExecutors?.associate {
                val set = it.executorsFilters.mapTo(LinkedHashSet()) { filter -> filter.objectId }
                it.objectId to set
            }
            if (execModelMap != null) {
                storeMember.forEach { store ->
                    val selectedUserIds = execModelMap[store.storeId] ?: setOf()
                    store.storeMembers.forEach { user ->
                        if (selectedUserIds.isNotEmpty()) {
                            user.isSelected = (user.id in selectedUserIds)
                        } else {
                            user.isSelected = true
                        }
                    }
                    store.isSelectAll = store.storeMembers.all { it.isSelected }
                }
            } else {
                // Without draft executors every member of every store starts selected.
                storeMember.forEach { store ->
                    store.isSelectAll = true
                    store.storeMembers.forEach { it.isSelected = true }
                }
            }
            storeMemberList = storeMember
            // The first store that is not fully selected switches the summary to "first selected
            // member plus count", counted across all stores. Otherwise every store is fully
            // selected and the summary reads "all".
            for (store in storeMemberList) {
                if (!store.isSelectAll) {
                    val storeMembers = storeMemberList.flatMap { it.storeMembers }
                        .filter { it.isSelected }
                    binding.taskCreateMemberLayout.setContent(
                        getString(
                            R.string.lib_task_member_select_hint,
                            storeMembers.first().name,
                            storeMembers.size
                        )
                    )
                    return
                }
            }
            binding.taskCreateMemberLayout.setContent(getString(R.string.lib_task_all))
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }


    override fun onNetDisconnected() {}

    override fun shouldFitSystemWindows(): Boolean = false

    override fun provideContentViewId(): Int = -1

    override fun dealClickAction(v: View) {
    }

    /**
     * Converts a notify offset to milliseconds by unit type: 5 is minutes, 6 hours, 7 days, and
     * any other type gives 0, meaning notify at the start time. For example, offset 2 with type 6
     * gives 2 * 3600 * 1000 = 7,200,000.
     */
    private fun getAfterStartNotifyOffsetMillis(afterStartNotifyOffset: Int, afterStartNotifyOffsetType: Int): Long {
        return when (afterStartNotifyOffsetType) {
            5 -> {
                // 分钟
                afterStartNotifyOffset * 60 * 1000L
            }

            6 -> {
                // 小时
                afterStartNotifyOffset * 3600 * 1000L
            }

            7 -> {
                // 天
                afterStartNotifyOffset * 86400 * 1000L
            }

            else -> {
                //开始时间
                0L
            }


        }
    }


    override fun onUpdateTime(time: String?) {}


}
