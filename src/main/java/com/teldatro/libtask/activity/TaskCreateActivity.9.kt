package com.teldatro.libtask.activity

import android.content.res.TypedArray
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskFormModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.TaskCreateSingleDisplayView
import com.teldatro.widget.TimePeriodPicker

/**
 * Create tasks - central class
 */
class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView, TimePeriodCallback, View.OnTouchListener,
    CreateTaskImportanceView.OnImportanceItemClickListener {

    /**
     * Mission type names
     */
    private var missionType: Array<String> = emptyArray()

    /**
     * Select task type index value: default 0
     */
    private var selectedTaskType: Int = 0

    /**
     * Select the date that the calendar looper will show
     */
    private var selectedDateIds: String = "1,2,3,4,5,6,7"

    /**
     * Select and display dateType
     */
    private var selectedDateType: Int = 0

    private var timePeriodPicker: TimePeriodPicker? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var isModify = false


    /**
     * attachmentTypes
     */
    private var attachmentTypes: MutableList<String> = ArrayList()

    private var attachmentImageResources: TypedArray? = null

    private val checkers: MutableList<User> = ArrayList()

    private var taskFormList: List<TaskFormModel>? = null

    private var needAlbumPicWaterMark = false
    private var needAlbumVideoWaterMark = false
    private var needShootPicWaterMark = false
    private var needShootVideoWaterMark = false
    private var singleImageSize = 0

    private var mCurrentImportance = 0
    private var createTaskImportanceView: CreateTaskImportanceView? = null
    private var importanceBsDialog: BottomSheetDialog? = null

    private var taskDetailVo: TaskDetailVo? = null

    internal val attachmentDisplayViews: MutableList<TaskCreateSingleDisplayView> = ArrayList()

    private var selectExecuteModeList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    private var isDeptMode = false
    private var isAssociateMode = false

    internal var curSelectRoleList: MutableList<TaskSelectValueItemEntity> = ArrayList()
    /**
     * Stays true until the detail carries executor filters, which is when a specific role list
     * replaces it.
     */
    internal var selectAllRole = true

    /**
     * These are assigned before setSelectedPersons runs, since that method adds one of them to
     * selectExecuteModeList.
     */
    private lateinit var userMode: TaskSelectValueItemEntity
    private lateinit var storeMode: TaskSelectValueItemEntity
    private lateinit var associateMode: TaskSelectValueItemEntity

    private var selectedRangeModeType = 0


    private fun setDefaultFormList() {
        taskFormList?.let {
            for ((i, param1) in it.withIndex()){
                for ((j, param) in param1.processFormList.withIndex()){
                    val formId: Int? = this@TaskCreateActivity.taskDetailVo?.taskExtendInfo?.formId
                    // When there is no detail or no formId, every group and every form ends up
                    // unchecked.
                    if (formId != null && param.id == formId) {
                        taskFormList!![i].isChecked = true
                        taskFormList!![i].processFormList[j].isChecked = true
                    } else {
                        taskFormList!![i].isChecked = false
                        taskFormList!![i].processFormList[j].isChecked = false
                    }
                }

            }
        }
    }


    private fun setModifyOrDraftGridView(pictureList: MutableList<PicBo>) {
        if (pictureList.isNotEmpty()) {
            // The list is capped at 50 to match maxPicNum(50), so 73 pictures show the first 50.
            // subList is a view backed by pictureList, not a copy.
            val mediaPicList = if (pictureList.size > 50) {
                pictureList.subList(0, 50)
            } else {
                pictureList
            }
            MediaDisplayManager.Builder(this)
                .picBoList(mediaPicList)
                .row(4)
                .maxPicNum(50)
                .setAlbumPicWaterMark(needAlbumPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .setAlbumVideoWaterMark(needAlbumVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .setShootPicWaterMark(needShootPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .setShootVideoWaterMark(needShootVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
                .singleImageSize(singleImageSize)
                .setVideoLimit(200)
                .setNeedCompressVideoAfterSelect_2(true)
                .disableGallery(!LoginUtils.isPrivileges("TASK_PERFORM_PHOTO"))
                .setBurstPhotoMode_2(false)
                .needAddImg(false)
                .build().into(binding.taskCreateGrid)
        } else {
            this.initGridView()
        }

    }

    private fun showAttach(attachmentBo: HandoverBookAttachmentBo) {
        //Set the icon
        val tempSum = attachmentTypes.indexOf(attachmentBo.attaType)
        // indexOf gives -1 for an unknown attaType, and both -1 and index 0 use the generic file
        // icon. Only later indices read from attachmentImageResources, which must be loaded by
        // then.
        val icon = if (tempSum > 0) {
            attachmentImageResources!!.getResourceId(tempSum, 0)
        } else {
            R.drawable.file_icon_other
        }

        val singleAttach = TaskCreateSingleDisplayView(this@TaskCreateActivity, attachmentBo, icon, attachmentClickedListener, true, -1)
        singleAttach.setCanDelete(true)
        // The view is tracked in this list as well as in llAttachment, so the two stay in step
        // when attachments are read back or removed.
        attachmentDisplayViews.add(singleAttach)
        binding.llAttachment.addView(singleAttach)
        binding.llAttachment.visibility = View.VISIBLE
    }

    /**
     * Set executors and checkers
     */
    private fun setSelectedPersons() {
        //Set the checker
        taskDetailVo?.inspectorList?.let { it ->
            if (it.isNotEmpty()) {
                val checkerList = mutableListOf<User>()
                //Skip entries whose inspectorType is -1
                val userList = taskDetailVo!!.inspectorList.filter {
                    // Entries with a null inspectorType are kept; only an explicit -1 is skipped.
                    it.inspectorType == null || it.inspectorType != -1
                }

                userList.forEachIndexed { index, taskUsersVo ->
                    val senior = User()
                    senior.id = taskUsersVo.userId
                    senior.showName = taskUsersVo.userName
                    senior.userName = taskUsersVo.userName
                    checkerList.add(senior)
                }
                onGetChecker(checkerList, false)
            }
        }

        //When modifying, hide the store related rows
        if (isModify) {
            if (taskDetailVo!!.isStoreMode == 1 && taskDetailVo!!.isStoreMode == 2) {
            } else {
                binding.taskCreateExecuteStore.visibility = View.GONE
                binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
                binding.taskCreateRoleLayout.visibility = View.GONE
                binding.taskCreateMemberLayout.visibility = View.GONE
                binding.taskCreateExecutorLayout.setShowDivider(true)
            }
        }

        // From here on, taskDetailVo is dereferenced with !!, so this method expects it to be set.
        // It also expects userMode, storeMode and associateMode to be initialised, or the lateinit
        // read throws.
        selectExecuteModeList.clear()
        // A store mode of 1 uses storeMode, 2 uses associateMode, and any other value, including
        // null, falls through to userMode and the person-based rows.
        if (taskDetailVo!!.isStoreMode == 1 || taskDetailVo!!.isStoreMode == 2) {
            if (taskDetailVo!!.isStoreMode == null || taskDetailVo!!.isStoreMode != 2) {
                selectExecuteModeList.add(storeMode)
            } else {
                selectExecuteModeList.add(associateMode)
            }
            binding.taskCreateExecutorLayout.visibility = View.GONE
            binding.taskCreateExecuteStore.visibility = View.VISIBLE
            if (taskDetailVo!!.isStoreMode == null || taskDetailVo!!.isStoreMode != 1) {
                binding.taskCreateRoleLayout.visibility = View.VISIBLE
                binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
            } else {
                // With range mode 0, both role and member rows are hidden; with 1, the role row is
                // shown; any other value shows the member row.
                if (selectedRangeModeType == 0) {
                    binding.taskCreateRoleLayout.visibility = View.GONE
                    binding.taskCreateMemberLayout.visibility = View.GONE
                } else if (selectedRangeModeType == 1) {
                    binding.taskCreateRoleLayout.visibility = View.VISIBLE
                } else {
                    binding.taskCreateMemberLayout.visibility = View.VISIBLE
                }
                binding.taskCreateExecuteStoreRangeMode.visibility = View.VISIBLE
            }
            //Set shop information
            if (!ListUtils.isEmpty(taskDetailVo!!.departmentDetail)) {
                val stringBuilder = StringBuilder()
                val tempIdBuilder = StringBuilder()
                val departmentList = mutableListOf<SimpleShopInfo>()
                taskDetailVo!!.departmentDetail.forEach { tmp ->
                    stringBuilder.append(tmp.depId).append(",")
                    tempIdBuilder.append(tmp.depName).append(",")

                    val shop = SimpleShopInfo()
                    shop.setId(tmp.depId)
                    shop.setName(tmp.depName)
                    shop.setOpenStatus(tmp.state)
                    departmentList.add(shop)
                }
                // This drops the trailing comma left by the loop; for example "A,B," becomes
                // "A,B". It runs only when departmentDetail is non-empty, so the builders are
                // never empty.
                val intentString = tempIdBuilder.substring(0, tempIdBuilder.lastIndex)
                val depId = stringBuilder.substring(0, stringBuilder.lastIndex)

                setDeptData(intentString, depId, departmentList)

            }

            //Set the role
            if (!ListUtils.isEmpty(taskDetailVo!!.executorsFilters)) {
                // Any filter turns off select-all and replaces the previous role selection. A null
                // objectId is stored as 0.
                selectAllRole = false
                curSelectRoleList.clear()
                taskDetailVo!!.executorsFilters.forEach { tmp ->
                    curSelectRoleList.add(TaskSelectValueItemEntity(tmp.objectId ?: 0, tmp.objectName))
                }
                binding.taskCreateRoleLayout.setContent(listToString(curSelectRoleList, "、"))
            } else {
                setSelectAllRoleUI()
            }
        } else {
            selectExecuteModeList.add(userMode)
            binding.taskCreateExecutorLayout.visibility = View.VISIBLE
            binding.taskCreateExecuteStore.visibility = View.GONE
            binding.taskCreateRoleLayout.visibility = View.GONE
            binding.taskCreateMemberLayout.visibility = View.GONE
            binding.taskCreateExecuteStoreRangeMode.visibility = View.GONE
            //Set executors
            taskDetailVo?.taskUsersList?.let { it ->
                if (it.isNotEmpty()) {
                    val uesrList = mutableListOf<User>()
                    taskDetailVo!!.taskUsersList.forEachIndexed { _, taskUsersVo ->
                        val senior = User()
                        senior.id = taskUsersVo.userId
                        senior.showName = taskUsersVo.userName
                        senior.userName = taskUsersVo.userName
                        uesrList.add(senior)
                    }
                    onGetExecutor(uesrList, false)
                }
            }
        }

        // These flags mirror isStoreMode: 1 means dept mode, 2 means associate mode, and null or
        // any other value leaves both false.
        isDeptMode = taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 1
        isAssociateMode = taskDetailVo?.isStoreMode != null && taskDetailVo!!.isStoreMode == 2
        // selectExecuteModeList always holds exactly one entry here, because the branch above
        // clears it and then adds one mode, so index 0 is the chosen mode.
        binding.taskCreateExecuteMode.setContent(selectExecuteModeList[0].name)

        //Set cc person
        taskDetailVo?.ccpersonList?.let { it ->
            if (it.isNotEmpty()) {
                val ccList = mutableListOf<User>()
                taskDetailVo!!.ccpersonList.forEachIndexed { _, taskUsersVo ->
                    val senior = User()
                    senior.id = taskUsersVo.userId
                    senior.showName = taskUsersVo.userName
                    senior.userName = taskUsersVo.userName
                    ccList.add(senior)
                }
                onGetCcperson(ccList, false)
            }
        }
    }

    private fun initUser() {
        //Set current user Check the person field
        val currentUser = User()
        currentUser.id = getCachedUser().id
        currentUser.userName = getCachedUser().userName
        currentUser.showName = getCachedUser().showName
        binding.taskCreateCheckerLayout.setContent(getString(R.string.lib_task_summary_me))
        // Each call appends another copy of the current user, so this should run once per screen.
        checkers.add(currentUser)
    }

    private fun initLooper() {
        // missionType starts empty, so it must be filled before this call and must contain index
        // selectedTaskType.
        binding.taskCreateLooperLayout.setContent(missionType[selectedTaskType])
        timePeriodPicker = TimePeriodPicker(this, this, selectedDateIds, selectedDateType, true)
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(timePeriodPicker!!)
        // The looper sheet ignores outside taps, so it closes only through the picker. The
        // importance sheet below closes on an outside tap.
        bottomSheetDialog?.setCanceledOnTouchOutside(false)
    }

    private fun initImportanceView() {
        importanceBsDialog = BottomSheetDialog(this)
        createTaskImportanceView = CreateTaskImportanceView(this, this, mCurrentImportance)
        importanceBsDialog?.setContentView(createTaskImportanceView!!)
        importanceBsDialog?.setCanceledOnTouchOutside(true)

    }
}
