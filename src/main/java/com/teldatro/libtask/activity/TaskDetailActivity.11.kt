package com.teldatro.libtask.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDetailAttachAdapter
import com.teldatro.libtask.adapter.TaskDetailImageAdapter
import com.teldatro.libtask.adapter.TaskDetailLinkAdapter
import com.teldatro.libtask.adapter.TaskRelationDetailAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.event.RefreshTaskDetailEvent
import com.teldatro.libtask.event.TaskClickExecutorEvent
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.workcircle.WorkCircleCommentView
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView?, TaskDetailPresenter?, ActivityTaskDetailBinding>(), ITaskDetailView, TaskExecutorInterface,
    OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {

    private var adapter: TaskDetailImageAdapter? = null
    private val userList: MutableList<TaskUsersVo> = ArrayList()
    private val sortUserList: MutableList<TaskUsersVo> = ArrayList()
    private val sortUserListForDetail: MutableList<TaskUsersVo> = ArrayList()
    private val sortDeptList: MutableList<TaskDeptInfo> = ArrayList()
    private val sortDeptListForDetail: MutableList<TaskDeptInfo> = ArrayList()
    private var clickDeptInfo: TaskDeptInfo = TaskDeptInfo()
    private var deptTaskStatus = 0
    var taskConfig = TaskConfiguration()
    private var isInspector = false
    private var isCcPerson = false

    private fun showAttachFile() {
        val pics: MutableList<PicBo> = ArrayList()
        if (taskDetailVo.taskAttach != null && taskDetailVo.taskAttach.size > 0) {
            for (taskAttach in taskDetailVo.taskAttach) {
                // Only attachments that are neither pictures nor videos go into this file list.
                // The section is shown only when at least one exists.
                if (taskAttach.isPicture == 0 && taskAttach.isVideo == 0) {
                    pics.add(PicBo(taskAttach))
                }
            }
        }
        if (pics.size > 0) {
            binding.llAttachLayout.visibility = View.VISIBLE
            binding.rvAttach.layoutManager = LinearLayoutManager(this)
            val adapter = TaskDetailAttachAdapter(this)
            // The download restriction comes from taskConfig, so this must run after the
            // configuration request has finished.
            adapter.setProhibitDownloadAttachment(taskConfig.prohibitDownloadAttachment)
            adapter.setList(pics.toList())
            binding.rvAttach.adapter = adapter
        }
    }

    private fun showLinkUrls() {
        if (!ListUtils.isEmpty(taskDetailVo.taskUrls)) {
            binding.llLinkLayout.visibility =
                View.VISIBLE
            binding.rvLink.layoutManager = LinearLayoutManager(this)
            val adapter = TaskDetailLinkAdapter(this)
            adapter.setList(taskDetailVo.taskUrls)
            binding.rvLink.adapter = adapter
        } else {
            binding.llLinkLayout.visibility =
                View.GONE
        }
    }

    private fun showRelationTasks() {
        // The code falls back to templateRelations only when taskRelations is null. A non-null
        // empty list does not fall back and hides the section.
        var taskRelationModels: List<TaskRelationModel>? = taskDetailVo.taskRelations
        if (taskRelationModels == null) {
            taskRelationModels = taskDetailVo.templateRelations
        }
        if (!ListUtils.isEmpty(taskRelationModels)) {
            binding.llRelationLayout.visibility =
                View.VISIBLE
            binding.rvRelation.layoutManager = LinearLayoutManager(this)
            val adapter =
                TaskRelationDetailAdapter { taskRelation ->
                    val bundle = Bundle()
                    // A related task opens another instance of this same screen. Missing start or
                    // end times are passed as empty strings.
                    bundle.putInt("INTENT_TASK_ID", taskRelation.taskId)
                    bundle.putString(
                        "INTENT_TASK_START_TIME",
                        taskRelation.startTime?.toString() ?: ""
                    )
                    bundle.putString(
                        "INTENT_TASK_END_TIME",
                        taskRelation.endTime?.toString() ?: ""
                    )
                    IntentUtils.readyGo(this@TaskDetailActivity, TaskDetailActivity::class.java, bundle)
                }
            adapter.setData(taskRelationModels)
            binding.rvRelation.adapter = adapter
        } else {
            binding.llRelationLayout.visibility = View.GONE
        }
    }

    private val mImportanceData: MutableList<TaskImportanceModel> =
        ArrayList()

    private fun initImportanceData() {
        // The list is cleared so that repeated calls do not append duplicates. Levels are added
        // from lowest to highest: normal, important, very important.
        mImportanceData.clear()
        var taskImportanceModel: TaskImportanceModel
        // 普通.
        taskImportanceModel = TaskImportanceModel()
        taskImportanceModel.resId = R.drawable.rw_ico_normal
        taskImportanceModel.textColorId = R.color.task_status_gary
        taskImportanceModel.textId = R.string.lib_task_task_create_imporance_normal
        mImportanceData.add(taskImportanceModel)
        // 重要.
        taskImportanceModel = TaskImportanceModel()
        taskImportanceModel.resId = R.drawable.rw_ico_important
        taskImportanceModel.textColorId = R.color.task_status_yellow
        taskImportanceModel.textId =
            R.string.lib_task_task_create_imporance_middle
        mImportanceData.add(taskImportanceModel)
        // 非常重要.
        taskImportanceModel = TaskImportanceModel()
        taskImportanceModel.resId = R.drawable.rw_ico_veryimportant
        taskImportanceModel.textColorId = R.color.task_red
        taskImportanceModel.textId =
            R.string.lib_task_task_create_imporance_high
        mImportanceData.add(taskImportanceModel)
    }

    private fun getConfig() {
        startDialog(getString(R.string.lib_task_task_being_acquired_config_info))
        CalendarApi.getInstance().getTaskConfiguration(
            CalendarParamsSet.getTaskConfiguration(
                this,
                LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0
            ),
            object : OnResponseCallback2<TaskConfiguration?>() {
                override fun onSuccess(response: TaskConfiguration?) {
                    super.onSuccess(response)
                    // A null body is treated like a failed request. Defaults are applied and the
                    // task still loads.
                    if (null == response) {
                        setNullConfig()
                    } else {
                        taskConfig = response
                        // isVisible is compared as a string, and only "0" enables
                        // canCheckEachOther. openUserForward and isOnekey are enabled only by the
                        // value 1.
                        canCheckEachOther = taskConfig.isVisible == "0"
                        openUserForward = taskConfig.openUserForward == 1
                        canPassOnce = taskConfig.isOnekey == 1
                    }
                    loadTaskData()
                }

                override fun onSuccessError(errorCode: String, errorMsg: String) {
                    super.onSuccessError(errorCode, errorMsg)
                    // A 403 is the only path that does not load task data. The dialog is closed
                    // here because the screen finishes instead.
                    if ("403" == errorCode) {
                        closeDialog()
                        CommonUtils.showToast(
                            this@TaskDetailActivity,
                            resources.getString(
                                R.string.lib_task_task_forbidden_access
                            )
                        )
                        finish()
                    } else {
                        setNullConfig()
                        loadTaskData()
                    }
                }

                override fun onFailure(resultCode: Int, errorMessage: String?) {
                    super.onFailure(resultCode, errorMessage)
                    setNullConfig()
                    loadTaskData()
                }
            })
    }

    override fun onDeleteCommentError(message: String?) {
        ToastUtil.showToast(this, message)
    }

    override fun onDeleteCommentSuccess() {
        // After a comment is deleted, the whole task is reloaded instead of removing the comment
        // locally.
        loadTaskData()
    }

    /**
     * These are the fallback flags used whenever no configuration is available. Checking each
     * other and passing at once are allowed, while user forwarding is off.
     */
    private fun setNullConfig() {
        taskConfig = TaskConfiguration()
        canCheckEachOther = true
        openUserForward = false
        canPassOnce = true
    }

    private fun showMoreDetail() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TaskClickExecutorEvent) {
        // This finds the department of the clicked user before opening the executor view. If no
        // department matches, deptTaskStatus keeps its previous value.
        for (taskDeptInfo in taskDetailVo.departmentDetail) {
            if (taskDeptInfo.depId == event.user.depId) {
                deptTaskStatus = taskDeptInfo.taskDepStatus
                break
            }
        }
        onExecutorClicked(event.user)
    }

    override fun OnCommentDelete(view: WorkCircleCommentView) {}
    override fun OnUserNameSelected(name: String?, userId: Int, id: Int, imageId: Int, lineId: Int) {}
    override fun OnImageClicked(picBos: List<PicBo>, index: Int, view: View) {}
    override fun onHideOrShowComment(id: Int, type: Int, lineId: Int, position: Int) {}
    override fun dealClickAction(view: View) {}
    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshTaskDetailEvent) {
        loadTaskData()
    }

    var hasSelectRole = false
    protected override fun provideContentViewId(): Int {
        return -1
    }

    override fun onNetDisconnected() {}
    override fun onNetConnected(type: NetUtils.NetType) {}
    override fun getIntentData(bundle: Bundle) {}

    var popupWindow: CommonPopupWindow? = null
    var selectedStatusList: List<TaskSelectValueItemEntity> = ArrayList()
    internal fun showSelectFilterStatus() {
        // The JSON round trip builds new item objects, so selections changed inside the dialog
        // leave selectedStatusList untouched until confirm.
        val mSelect1List: List<TaskSelectValueItemEntity> = JSON.parseArray(
            JSON.toJSONString(selectedStatusList),
            TaskSelectValueItemEntity::class.java
        )
        selectUserStatusDialog = TaskValueSelectFragment(
            statusList,
            mSelect1List,
            null, "SINGLE",
            getString(R.string.lib_task_problem_attitude),
            object : TaskValueSelectFragment.OnConfirmClickListener {
                override fun onConfirm(mList: List<TaskSelectValueItemEntity>, remarks: String) {
                    popupWindow?.dismiss()
                    // A mutable copy is stored so that later changes to the dialog's list do not
                    // reach the stored selection.
                    selectedStatusList = mList.toMutableList()
                    // Single selection is assumed to return at least one item. An empty list
                    // throws IndexOutOfBoundsException here.
                    filterStatus = selectedStatusList[0].name ?: ""
                    filterStatusValue = selectedStatusList[0].id
                    filterDataAndShowExecutorList()
                }
            }
        )
        // Showing a fragment that is already added throws IllegalStateException, so a repeated tap
        // is ignored.
        if (!selectUserStatusDialog.isAdded) {
            selectUserStatusDialog.show(supportFragmentManager, "select_status")
        }
    }

    private lateinit var selectUserStatusDialog: TaskValueSelectFragment

    private fun setFilterImage() {
        // The plain icon means no filter. That requires filterStatusValue to still hold its
        // initial -2 and the role selection to be empty or the -1 entry. Any other state
        // highlights the icon and sets hasSelectRole.
        if (filterStatusValue == -2 && (selectedRoleList.size == 0 || selectedRoleList[0].id == -1)) {
            hasSelectRole = false
            binding.ivFilter.background = null
            binding.ivFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_filter_black))
        } else {
            hasSelectRole = true
            binding.ivFilter.background = ContextCompat.getDrawable(this, R.drawable.bg_ff9900_radius_8)
            binding.ivFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_filter_white))
        }
    }

    override fun onTimeSelect(ids: String?, type: Int?) {}

    override fun onUnSelectLastItem() {}

    override fun onUserImageClicked(userId: Int) {}

    var openUserForward = false

    private var canCheckEachOther = true

    lateinit var taskDetailVo: TaskDetailVo

    private var canPassOnce = true

    var statusList: List<TaskSelectValueItemEntity> = ArrayList()
    var selectedRoleList: List<TaskSelectValueItemEntity> = ArrayList()
    var filterStatus: String = ""
    var filterStatusValue = -2
    private var currentTaskId = 0
    internal fun updateSession() {
        // An existing session is updated in place. The user and department lists are passed only
        // when the session is first created, never through update.
        val session = TaskDataHolder.get(currentTaskId)
        if (session != null) {
            session.update(
                taskDetailVo, clickDeptInfo, isInspector, isCcPerson,
                openUserForward, taskConfig, deptTaskStatus
            )
            return
        }
        // The guard is needed because taskDetailVo is lateinit and reading it before the first
        // load throws. No session is created until task data has arrived.
        if (::taskDetailVo.isInitialized) {
            TaskDataHolder.put(
                currentTaskId,
                TaskSession(
                    taskDetailVo, userList,
                    sortUserList, sortUserListForDetail,
                    sortDeptList, sortDeptListForDetail,
                    clickDeptInfo, isInspector, isCcPerson,
                    openUserForward, taskConfig, deptTaskStatus
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 0 means no task id was set. Otherwise the session is dropped so it does not outlive this
        // screen.
        if (currentTaskId != 0) {
            TaskDataHolder.remove(currentTaskId)
        }
    }

    companion object
}
