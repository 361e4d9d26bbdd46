package com.teldatro.libtask.activity

import android.content.res.TypedArray
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.StoreMemberBottomDialog
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.StoreSelectModel
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.TaskCreateSingleDisplayView
import com.teldatro.widget.TimePeriodPicker
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskCreateActivity : BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView, TimePeriodCallback, View.OnTouchListener, CreateTaskImportanceView.OnImportanceItemClickListener {

    // 是否为修改任务
    private var isModify: Boolean = false;

    // 是否为复制任务
    private var isCopy: Boolean = false

    //底部对话框
    private var bottomSheetDialog: BottomSheetDialog? = null;

    // 优先级对话框
    private var importanceBsDialog: BottomSheetDialog? = null

    // 日期选择器
    private var timePeriodPicker: TimePeriodPicker? = null

    // 附件选择图标
    private var attachmentImageResources: TypedArray ? = null

    // 文件类型
    private var attachmentTypes = mutableListOf<String>()

    // 已选附件视图
    private val attachmentDisplayViews = mutableListOf<TaskCreateSingleDisplayView>()

    // 选中的日期id
    private var selectedDateIds = "1,2,3,4,5,6,7"

    // 执行人
    private var isExecutorAtAll: Boolean = false
    private val executors = mutableListOf<User>();

    // 检查人
    private var isCheckerAtAll: Boolean = false
    private val checkers = mutableListOf<User>()

    // 检查类型
    private var selectedCheckType: Int = 1

    // 抄送人
    private var isCcPersonAtAll: Boolean = false
    private val ccPerson = mutableListOf<User>();

    // 任务发布人
    private var isPublisherAtAll: Boolean = false
    private val publishers = mutableListOf<User>()

    // 是否为部门选择模式
    private var isDeptMode = false

    // 执行门店
    private val executeStoresMap = mutableMapOf<Int,Int>()
    private val executeStoresIds = mutableListOf<Int>()
    private val executeStoresInfoList = mutableListOf<SimpleShopInfo>()
    private var isAtAllStore: Boolean = false

    // 所有的角色列表
    private var allRoleList = listOf<TaskSelectValueItemEntity>()
    // 任务配置
    private var taskConfiguration = TaskConfiguration()

    // 门店成员列表
    private var storeMemberList = listOf<StoreSelectModel>()

    private var storeRangeModeMemberSelectDialog: StoreMemberBottomDialog? = null
    private var selectedDateType: Int = 0

    //优先级
    private var mCurrentImportance: Int = 0

    // 执行人ids
    private fun getExecutorIds(): List<Int> {
        // Users without an id are skipped, so the result can be shorter than the selection. The
        // same applies to the other id getters below.
        return mutableListOf<Int>().apply {
            executors.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    // 检查人ids
    private fun getInspectorIds(): List<Int> {
        return mutableListOf<Int>().apply {
            checkers.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    // 抄送人ids
    private fun getCcPersonIds(): List<Int> {
        return mutableListOf<Int>().apply {
            ccPerson.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    private fun getPublishInspectorIds(): List<Int> {
        return mutableListOf<Int>().apply {
            publishers.forEach {
                it.id?.let { id -> this.add(id) }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While the content box can scroll, the parent is asked not to steal the gesture so the
        // drag scrolls the text instead of the page. It is released again on ACTION_UP.
        if (v == binding.etContent && this.canVerticalScroll(binding.etContent)) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returning false leaves the event to the EditText's own handling.
        return false
    }

    private fun canVerticalScroll(editText: EditText?): Boolean {
        val scrollY = editText!!.scrollY
        val scrollRange = editText.layout.height
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollDifference = scrollRange - scrollExtent

        // Zero difference means the text fits the box, so there is nothing to scroll. Example:
        // layout height 600, view height 300, paddings 20 and 20 give extent 260 and difference
        // 340; any scrollY from 1 up, or below 339, counts as scrollable.
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1)
    }

    fun onItemClick(view: View) {
        // Clicks within 600 ms of the previous one are ignored, so a double tap cannot open a
        // dialog twice.
        if (CommonUtils.isFastRepeatClick(600)) {
            return
        }

        // 按点击的视图分发
        when (view) {
            binding.taskCreateLooperLayout -> {
                // Repeat settings are fixed once a task exists, including when it is copied.
                if (isModify || isCopy) {
                    // 当前为编辑或复制状态下，重复性不能修改
                    ToastUtil.showShortToast(mContext, getString(R.string.lib_task_task_cannot_modify_task_source))
                    return
                }
                // 当前为新增状态，可以点击选择重复性
                showSelectTaskSourceDialog()

            }

            binding.taskCreateLooperPeriodLayout -> {
                // 重复时间范围
                if (bottomSheetDialog!!.isShowing) {
                    bottomSheetDialog!!.dismiss()
                } else {
                    // The current ids and date type are pushed into the picker before showing it,
                    // so it reopens with the last choice.
                    timePeriodPicker!!.setSelectedIds(selectedDateIds,selectedDateType)
                    bottomSheetDialog!!.show()
                }
            }

            binding.taskCreateLabel -> {
                // 任务标签
            }

            binding.taskCreateCheckerLayout -> {
                // 检查人
                if (isModify) {
                    // 检查类型为0时不能修改检查人
                    if (selectedCheckType == 0) {
                        ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,""))
                        return
                    }
                    // 其他检查类型可以修改检查人
                    presenter?.getChecker(checkers,isCheckerAtAll,this,
                        taskConfiguration.limitSelectionRange == 1)
                    return
                }
                // 新建任务可以修改检查人
                showSelectCheckTypeDialog()

            }

            binding.taskCreateExecutorPeriodLayout -> {
                // 执行时间段
                showSelectTimeDialog()
            }

            binding.taskCreateExecutorLayout -> {
                // 执行人
                presenter?.getExecutor(executors,isExecutorAtAll,this,
                    taskConfiguration.limitSelectionRange == 1)
            }

            binding.taskCreateCcPersonLayout -> {
                // 抄送人
                presenter?.getCcperson(ccPerson,isCcPersonAtAll,this,
                    taskConfiguration.limitSelectionRange == 1)
            }

            binding.taskCreateExecuteStore -> {
                // 执行门店
                presenter?.getExecuteStore(executeStoresMap,isAtAllStore,this)
            }

            binding.taskCreateImportance -> {
                // 优先级
                showSelectImportanceDialog(mCurrentImportance)
            }
            binding.taskPublishInspectorLayout -> {
                //任务发布人
                if (isModify) {
                    // 修改任务任务发布人不能修改
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskPublishInspectorLayout.getTitle()))
                    return
                }
                // 新建任务可以修改任务发布人
                if (taskConfiguration.publishManagement == 1){
                    presenter?.getPublisher(publishers,isPublisherAtAll,this,
                        taskConfiguration.limitSelectionRange == 1)
                }
            }

            binding.taskCreateMemberLayout -> {
                // 成员
                if (storeMemberList.isEmpty()) {
                    ToastUtil.showShortToast(this,getString(R.string.lib_task_select_store))
                    return
                }
                storeRangeModeMemberSelectDialog = StoreMemberBottomDialog(this,object : StoreMemberBottomDialog.IStoreMemberListener{
                    override fun onGetStoreMember(modelList: List<StoreSelectModel>) {
                        storeMemberList = modelList
                        for (model in storeMemberList) {
                            // One store without select-all is enough to show the first selected
                            // member and the total selected count across all stores; the "all"
                            // text appears only when every store is fully selected.
                            if (!model.isSelectAll) {
                                // 存在未全选的门店时显示第一个选中成员及选中人数
                                val selectData = storeMemberList.flatMap { it.storeMembers }.filter { it.isSelected }
                                binding.taskCreateMemberLayout.setContent(getString(R.string.lib_task_member_select_hint,
                                    selectData.first().name, selectData.size))
                                return
                            }
                        }
                        binding.taskCreateMemberLayout.setContent(getString(R.string.lib_task_all))
                    }

                })
                // The dialog gets deep copies, so edits inside it do not touch storeMemberList
                // until onGetStoreMember hands back a new list.
                val copyList = storeMemberList.map { it.deepCopy() }
                storeRangeModeMemberSelectDialog?.updateStoreMemberList(copyList)
                storeRangeModeMemberSelectDialog?.show()
            }

            binding.taskCreateExecuteStoreRangeMode -> {
                // 门店执行范围
                if (isModify) {
                    // 修改任务门店执行范围不能修改
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskCreateExecuteStoreRangeMode.getTitle()))
                    return
                }
                // 选择门店执行范围
                showSelectExecuteRangeModeDialog()
            }

            binding.taskCreateExecuteMode -> {
                // 执行模式
                if (isModify) {
                    // 修改任务执行模式不能修改
                    ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskCreateExecuteMode.getTitle()))
                    return
                }
                // 选择执行模式
                showSelectExecuteModeDialog()
            }

            binding.taskCreateRoleLayout -> {
                // 选择角色
                if (isDeptMode) {
                    // 部门模式下可以修改角色
                } else {
                    if (isModify) {
                        // 修改任务对象（即执行人模式）不能修改
                        ToastUtil.showToast(this, getString(R.string.lib_task_task_can_not_modify,binding.taskCreateRoleLayout.getTitle()))
                        return
                    }
                }
                // Roles are loaded once on demand, behind a waiting dialog, and reused after that.
                if (!ListUtils.isEmpty(allRoleList)) {
                    showSelectRoleDialog(true)
                } else {
                    // 需要角色进行展示
                    startDialog(getString(R.string.lib_task_waiting))
                    presenter?.getRoleList(this,true)

                }
            }
        }
    }

    override fun onImportanceItemClick(position: Int, model: TaskImportanceModel?) {
        binding.taskCreateImportance.setContentWithIcon(this,model!!.textId,model.resId,model.textColorId)
        // The position is kept so the importance dialog can reopen with it selected.
        mCurrentImportance = position
        importanceBsDialog!!.dismiss()
    }

    override fun onCancel() {
        if (importanceBsDialog != null) {
            importanceBsDialog!!.dismiss()
        }
    }



    /**
     * 将List<TaskSelectValueItemEntity>转String
     * 拼接，以separator为分隔符
     */
    fun listToString(list: List<TaskSelectValueItemEntity>, separator: String): String {
        val stringBuilder = StringBuilder()
        for (i in list.indices) {
            stringBuilder.append(list[i].name).append(separator)
        }
        // Checked before trimming, because an empty builder would make the substring end index -1.
        if (list.isEmpty()) {
            return ""
        }
        // Drops exactly one trailing character after the loop. Example: names "A" and "B" with ","
        // give "A,B,", trimmed to "A,B".
        return stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
    }

    private fun configFile(path: String?) {
        if (path == null) return
        try {
            val bo = HandoverBookAttachmentBo()
            //获取文件类型
            val type = MimeUtils.getAttrType(path)
            val file = File(path)
            // A path to a missing file is ignored without any message, and a null path returns
            // before this.
            if (file.exists()) {
                // The same path cannot be attached twice; a repeat only shows a toast.
                if(!hasSelected(path)){
                    bo.path = path
                    bo.attaType = type
                    bo.name = file.name
                    bo.type = "1"
                    bo.size = file.length().toFloat()
                    val singleAttachmentView =
                        TaskCreateSingleDisplayView(
                            this,
                            bo,
                            attachmentImageResources!!.getResourceId(attachmentTypes.indexOf(type), 0),
                            attachmentClickedListener,
                            true,
                            -1
                        )
                    singleAttachmentView.canDelete = true
                    attachmentDisplayViews.add(singleAttachmentView)
                    binding.llAttachment.addView(singleAttachmentView)
                    binding.llAttachment.visibility = View.VISIBLE

                }else{
                    CommonUtils.showToast(
                        this,
                        getString(R.string.lib_task_handover_file_has_selected)
                    )
                }
            }
        } catch (e: Exception) {
            CommonUtils.showToast(
                this,
                getString(R.string.lib_task_handover_file_exception)
            )
        }
    }

    private fun hasSelected(path: String):Boolean{
        for (item in attachmentDisplayViews){
            if(item.attachmentBo.path == path){
                return true
            }
        }
        return false
    }

    private fun validateUploadData():Boolean{
        var size = 0.00F

        attachmentDisplayViews.forEach { item->
            size += item.attachmentBo.size
        }

        // 附件总大小不能超过100MB
        if(size > 104857600F){
            CommonUtils.showToast(
                this,
                getString(R.string.lib_task_handover_attachment_oversize_count_mb, 100)
            )
            return false
        }

        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Only organization-type store choices are applied here; other event types are ignored.
        if (event.type === "ORGANIZATION"){
            setDeptData(event.names.toString(),event.ids.toString(),event.selectShopInfoList)
        }

    }

    private fun setDeptData(names: String, ids: String, shopList: List<SimpleShopInfo>) {
        // An empty name string leaves the current store selection, dept mode and member list
        // untouched.
        if (!StringUtils.isEmpty(names)) {
            executeStoresInfoList.clear()
            executeStoresInfoList.addAll(shopList)
            isDeptMode = true
            isAtAllStore = false
            val nameArr = names.split(",").toMutableList()
            // A single name is shown as is; several show the first name plus the total count.
            val showName = if (nameArr.size == 1) {
                nameArr[0]
            } else {
                getString(R.string.lib_task_task_store_count, nameArr[0], nameArr.size)
            }
            binding.taskCreateExecuteStore.setContent(showName)
            if (!StringUtils.isEmpty(ids)) {
                // Ids may carry an "S_" prefix, removed case-insensitively. Example: "S_12,s_34"
                // becomes 12 and 34. Any piece that is still not a number makes toInt throw.
                val idsArr = ids.replace("S_","",true).split(",").toMutableList()
                executeStoresMap.clear()
                executeStoresIds.clear()
                idsArr.forEach {
                    val id = it.toInt()
                    // The map keys each store id to itself.
                    executeStoresMap[id] = id
                    executeStoresIds.add(id)
                }
            }
            // 根据选中的门店重新获取人员列表
            startDialog(getString(R.string.lib_task_waiting))
            // The member list depends on the chosen stores, so it is fetched again after every
            // store change.
            presenter?.getUserListByStore(this,executeStoresInfoList)

        }
    }

}
