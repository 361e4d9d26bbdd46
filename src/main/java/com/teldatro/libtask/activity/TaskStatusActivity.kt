package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskStatusAdapter
import com.teldatro.libtask.databinding.ActivityTaskStatusBinding
import com.teldatro.libtask.iview.ITaskStatusView
import com.teldatro.libtask.presenter.TaskStatusPresenter
import com.teldatro.libtask.widget.TaskCancelCheckConfirmDialog
import com.teldatro.libtask.widget.TaskRejectReasonDialog
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.model.calendar.TaskAttach
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDepUserInfo
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskTagModel
import com.teldatro.model.calendar.TaskUserCommentVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.framework.network.NetUtils
import com.teldatro.utils.ToastUtil

/**
 * One executor's record of a task: the task header, the executor, the comment and status history,
 * and the box where the executor writes a comment with pictures and submits it (or an inspector
 * passes or rejects it). Opened from the task detail and the executor list with INTENT_TASK_ID,
 * INTENT_USER_TASK_ID and INTENT_BOOLEAN_ISINSPECTOR; the task itself is read from the
 * TaskDataHolder session the caller updated before starting it. Answers RESULT_OK when a
 * submission changed the record.
 */
class TaskStatusActivity : BaseMvpActivity<ITaskStatusView, TaskStatusPresenter>(), ITaskStatusView {

    lateinit var binding: ActivityTaskStatusBinding
    lateinit var taskDetailVo: TaskDetailVo
    var taskUsersVo: TaskUsersVo = TaskUsersVo()
    var executeTaskUsersVo: TaskUsersVo? = null
    var taskConfig: TaskConfiguration = TaskConfiguration()
    var clickDeptInfo: TaskDeptInfo = TaskDeptInfo()
    private var userList: MutableList<TaskUsersVo> = ArrayList()

    var popupWindow: PopupWindow? = null
    var isUploading = false
    val tempMediaPathList: MutableList<String> = ArrayList()
    val ossTempFileModels: MutableList<OssFileModel> = ArrayList()
    var forwardUserList: MutableList<TaskDepUserInfo> = ArrayList()
    val unClickUserList: MutableList<User> = ArrayList()
    lateinit var selectUserDialog: TaskSelectUserDialog

    private var taskId = 0
    private var userTaskId = 0
    private var changed = false
    private lateinit var statusAdapter: TaskStatusAdapter

    companion object {
        @JvmField var isInspector = false
        @JvmField var needWaterMark = false
        @JvmField var needUploadPicOrVideo = false
        @JvmField var needAlbumPicWaterMark = false
        @JvmField var needAlbumVideoWaterMark = false
        @JvmField var needShootVideoWaterMark = false
        @JvmField var needShootPicWaterMark = false
    }

    override fun createPresenter(): TaskStatusPresenter = TaskStatusPresenter()

    override fun provideViewBindingView(): View {
        binding = ActivityTaskStatusBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle) {
        taskId = bundle.getInt("INTENT_TASK_ID")
        userTaskId = bundle.getInt("INTENT_USER_TASK_ID")
        isInspector = bundle.getBoolean("INTENT_BOOLEAN_ISINSPECTOR", false)
    }

    override fun initViews() {
        val session = TaskDataHolder.get(taskId)
        taskDetailVo = session?.taskDetailVo ?: TaskDetailVo().also { it.id = taskId }
        if (session != null) {
            taskConfig = session.taskConfig
            clickDeptInfo = session.clickDeptInfo
            userList = session.userList
        }
        userList.firstOrNull { it.id == userTaskId }?.let { taskUsersVo = it }
        // The executor's picture and video water marks follow the task configuration.
        needWaterMark = taskConfig.isWatermark == 1
        needAlbumPicWaterMark = needWaterMark
        needAlbumVideoWaterMark = needWaterMark
        needShootPicWaterMark = needWaterMark
        needShootVideoWaterMark = needWaterMark
        binding.tvTitle.text = taskDetailVo.taskName
        binding.taskStatusHeaderView.bind(this, taskDetailVo, false)
        binding.taskStatusCreatorInfoView.bindCreatorInfo(taskDetailVo, LoginUtils.getCachedUser()?.id)
        binding.executeTaskStatusList.layoutManager = LinearLayoutManager(this)
        selectUserDialog = TaskSelectUserDialog(this, clickDeptInfo.depName, userList,
            UserSelectCallback(false, this, false), clickDeptInfo)
        binding.taskStatusExecuteSubmitView.processGrid.setOnTempGalleryClickListener(
            TempGalleryClickListener(this, 9))
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.taskStatusExecuteSubmitView.setOnSaveOnlyClickListener { submit(1) }
        binding.taskStatusExecuteSubmitView.setOnFinishAllClickListener { submit(2) }
        binding.taskStatusExecuteSubmitView.setOnRefuseClickListener { showRejectDialog() }
        binding.taskStatusExecutorHeaderView.setOnWatchOtherSubmitClick {
            if (!selectUserDialog.isAdded) selectUserDialog.show(supportFragmentManager, "select_user")
        }
        binding.ivMoreAction.setOnClickListener {
            TaskCancelCheckConfirmDialog(CancelCheckCallback(this)).show(supportFragmentManager, "cancel_check")
        }
        refreshData(userTaskId)
    }

    /** Loads one executor's record (the one picked in the user dialog, or the one opened). */
    fun refreshData(taskUserId: Int) {
        userTaskId = taskUserId
        startDialog(getString(R.string.lib_task_waiting))
        presenter.getTaskExecuteDetail(this, taskUserId)
    }

    fun startTaskExecuteActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onGetTaskUserVo(taskDetailVo: TaskUsersVo?) {
        closeDialog()
        if (taskDetailVo == null) return
        executeTaskUsersVo = taskDetailVo
        taskUsersVo = taskDetailVo
        binding.taskStatusExecutorHeaderView.showHeadImages(taskDetailVo)
        binding.taskStatusExecutorHeaderView.showTaskStatus(taskDetailVo)
        // Only the executor of a task in progress writes; an inspector checks a finished one.
        val mine = taskDetailVo.userId == LoginUtils.getCachedUser()?.id
        val canWrite = (mine && taskDetailVo.taskStatus == 1) || (isInspector && taskDetailVo.taskStatus == 2)
        binding.taskStatusExecuteSubmitView.setProcessLayoutVisible(canWrite)
        binding.taskStatusExecuteSubmitView.setBottomLayoutVisible(canWrite)
        binding.taskStatusExecuteSubmitView.setRefuseVisible(isInspector && taskDetailVo.taskStatus == 2)
        statusAdapter = TaskStatusAdapter(this, taskConfig, isInspector, object : TaskStatusAdapter.CallBack {
            override fun onBack() {}
            override fun onDelete(taskId: Int, id: Int) {
                presenter.postDeleteSaveComments(this@TaskStatusActivity, taskId, id.toString())
            }
            override fun onSelect(id: Int, isCheck: Boolean) {}
            override fun onNormalCheck(isPass: Boolean) {
                if (isPass) submit(2) else showRejectDialog()
            }
            override fun jumpToQuestionnaire() {
                UserSelectCallback(false, this@TaskStatusActivity, false).jumpToQuestionnaire()
            }
            override fun onComment(position: Int, comment: String) {}
            override fun onFormClick(businessKey: String) {}
        }, mine, taskDetailVo.depId != null && this.taskDetailVo.isStoreMode == 1, this.taskDetailVo, taskDetailVo)
        statusAdapter.list = taskDetailVo.list ?: ArrayList()
        binding.executeTaskStatusList.adapter = statusAdapter
    }

    /**
     * Sends the typed comment with its pictures: local pictures go to OSS first, and the upload's
     * answer (OssUploadEventDisposable) calls saveComment, or rejectTask for statusChange 6.
     */
    private fun submit(statusChange: Int) {
        if (isUploading) return
        val content = binding.taskStatusExecuteSubmitView.getProcessContent()
        val images = binding.taskStatusExecuteSubmitView.processGrid.images
        if (content.isBlank() && images.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.lib_task_please_input_content))
            return
        }
        val local = ArrayList<OssFileModel>()
        ossTempFileModels.clear()
        for (bo in images) {
            if (bo.url.isNullOrEmpty() || !bo.url.startsWith("http")) {
                local.add(OssFileModel(if (bo.type == 99) 3 else 1, bo.path))
            } else {
                ossTempFileModels.add(OssFileModel(if (bo.type == 99) 3 else 1, bo.url).also { it.url = bo.url })
            }
        }
        if (local.isEmpty()) {
            saveComment(ossTempFileModels, statusChange, false)
            return
        }
        isUploading = true
        startDialog(getString(R.string.lib_task_waiting))
        OssManager.with(this).setPicList(local).setVideoGif(false)
            .subscribe(OssUploadEventDisposable(this, statusChange, false))
    }

    fun saveComment(picList: List<OssFileModel>?, statusChange: Int, isExecutionDetail: Boolean) {
        val vo = TaskUserCommentVo()
        vo.userId = LoginUtils.getCachedUser()?.id
        vo.content = binding.taskStatusExecuteSubmitView.getProcessContent()
        vo.taskId = taskUsersVo.taskId ?: taskId
        vo.taskUserId = taskUsersVo.id
        vo.lastStatus = taskUsersVo.taskStatus
        vo.newStatus = if (statusChange == 2) 2 else taskUsersVo.taskStatus
        vo.isStatusChange = if (statusChange == 2) 1 else 0
        if (picList != null) vo.taskAttach = picList.map { TaskAttach(it) }
        startDialog(getString(R.string.lib_task_waiting))
        presenter.submitNormalTask(this, "task/taskModule/v2/changeTaskUserStatus",
            JSON.toJSONString(mutableListOf(vo)), statusChange, tempMediaPathList)
    }

    fun rejectTask(picList: List<OssFileModel>?, statusChange: Int) {
        startDialog(getString(R.string.lib_task_waiting))
        presenter.rejectAuditResult(this, taskUsersVo.id, binding.taskStatusExecuteSubmitView.getProcessContent())
    }

    fun showRejectDialog() {
        val dialog = TaskRejectReasonDialog()
        dialog.setOnItemClick("", emptyList(), object : TaskRejectReasonDialog.ICallBack {
            override fun onConfirm(reason: String, images: List<PicBo>) {
                startDialog(getString(R.string.lib_task_waiting))
                presenter.rejectAuditResult(this@TaskStatusActivity, taskUsersVo.id, reason)
            }
            override fun onCancel(reason: String, images: List<PicBo>) {}
        })
        dialog.show(supportFragmentManager, "reject_reason")
    }

    private fun done() {
        closeDialog()
        changed = true
        setResult(RESULT_OK)
        binding.taskStatusExecuteSubmitView.clearProcessContent()
        refreshData(userTaskId)
    }

    override fun onTaskSubmitSuccess(commitScene: String, resultData: JSONObject, publishStatus: Int, tempFileList: List<String>) {
        if (resultData.getBooleanValue("isError")) {
            closeDialog()
            ToastUtil.showToast(this, resultData.getString("desc"))
            return
        }
        done()
    }

    override fun onTaskSubmitSuccessError(commitScene: String, errorCode: String?, errorMessage: String?, publishStatus: Int, tempFileList: List<String>) {
        error(errorMessage ?: "")
    }

    override fun onTaskSubmitFailure(commitScene: String, errorCode: Int, errorMessage: String?, publishStatus: Int, tempFileList: List<String>) {
        error(errorMessage ?: getString(R.string.lib_task_task_upload_image_failed))
    }

    override fun onCommitBackSuccess() = done()
    override fun onCommitBackTaskNotExist() = closeDialog()
    override fun onCommitBackFailed() = closeDialog()

    override fun onDeleteResult(isSuccess: Boolean, tips: String?) {
        if (isSuccess) done() else error(tips ?: "")
    }

    override fun error(e: String?) {
        closeDialog()
        isUploading = false
        ToastUtil.showToast(this, e ?: "")
    }

    override fun errorCode(errorCode: String?) = error(errorCode)
    override fun onLoadNearbyShopsSuccess(shopList: List<ShopListObj>) {}
    override fun onLoadNearbyShopsError() {}
    override fun getDepInfoSuccess(latitude: String?, longitude: String?, depName: String?, isForm: Boolean?) {}
    override fun getTagListSuccess(tagList: List<TaskTagModel>?) {}
    override fun getTagListError(message: String?) = error(message)
    override fun saveOrUpdateTagSuccess() = done()
    override fun saveOrUpdateTagError(message: String?) = error(message)
    override fun getDepInfoSuccess(latitude: String?, longitude: String?, address: String?) {}
    override fun getDepInfoError(message: String?) = error(message)
    override fun rejectAuditResultSuccess() = done()
    override fun rejectAuditResultError(message: String?) = error(message)
    override fun onDeptForwardSuccess() = done()
    override fun checkCancelSuccess() = done()

    override fun getDepUserList(userList: List<TaskDepUserInfo>?) {
        closeDialog()
        forwardUserList.clear()
        userList?.let { forwardUserList.addAll(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99990 && resultCode == RESULT_OK) refreshData(userTaskId)
    }

    override fun dealClickAction(v: View) {}
    override fun handlerLocalMessage(msg: Message?) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
}
