package com.teldatro.libtask.activity

import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.customview.CreateTaskImportanceView
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.fragment.TaskSelectImportanceFragment
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.libtask.iview.ITaskCreateView
import com.teldatro.libtask.presenter.TaskCreatePresenter
import com.teldatro.libtask.widget.TaskRelationSelectDialog
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskRelationModel
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils

class TaskCreateActivity :
    BaseMvpBindingActivity<ITaskCreateView, TaskCreatePresenter, ActivityTaskCreateBinding>(),
    ITaskCreateView,
    TimePeriodCallback,
    View.OnTouchListener,
    CreateTaskImportanceView.OnImportanceItemClickListener{

    private var isDeptMode = false

    private var selectedCheckType = 1


    private var selectLabelList = mutableListOf<TaskSelectValueItemEntity>()

    private var taskLabelList = mutableListOf<TaskLabelModel>()

    private val executors = mutableListOf<User>()
    private val checkers = mutableListOf<User>()
    private val ccPerson = mutableListOf<User>()
    private var mCurrentImportance = 0
    private val publishers = mutableListOf<User>()
    private val allLabelDataList = mutableListOf<TaskSelectValueItemEntity>()

    private var relationTaskDialog : TaskRelationSelectDialog? = null

    private var taskSelectImportanceFragment: TaskSelectImportanceFragment? =
        null
    private var labelSelectFragment : TaskValueSelectFragment? = null



    private var needShootPicWaterMark  = false
    private var needAlbumPicWaterMark  = false
    private var needAlbumVideoWaterMark  = false
    private var needShootVideoWaterMark  = false

    private var isExecutorAtAll = false
    private var isCheckerAtAll = false
    private var isCcPersonAtAll = false
    private var isPublisherAtAll = false

    private var singleImageSize  = 0


    private fun showSelectImportanceDialog(currentImportance: Int) {
        taskSelectImportanceFragment = TaskSelectImportanceFragment(currentImportance, object : TaskSelectImportanceFragment.OnConfirmClickListener {
            override fun onConfirm(position: Int, model: TaskImportanceModel) {
                binding.taskCreateImportance.setContentWithIcon(this@TaskCreateActivity, model.textId, model.resId, model.textColorId)
                // The index of the confirmed item is stored, and it seeds the dialog the next time
                // it is opened.
                mCurrentImportance = position
            }
        }, this)
        if (taskSelectImportanceFragment?.isAdded == true) return
        taskSelectImportanceFragment?.show(supportFragmentManager, "select_importance")
        // The dialog ignores back presses and outside taps, so only its own buttons close it.
        taskSelectImportanceFragment?.isCancelable = false
    }

    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Screen width is split across the grid's 4 columns, minus 50 px. A 1080 px wide screen
        // gives 1080 / 4 - 50 = 220.
        singleImageSize = metrics.widthPixels / 4 - 50
    }

    private fun initGridView() {
        val manager = MediaDisplayManager.Builder(this).row(4).maxPicNum(50)
            .singleImageSize(singleImageSize)
            .setAlbumPicWaterMark(needAlbumPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setAlbumVideoWaterMark(needAlbumVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setShootPicWaterMark(needShootPicWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setShootVideoWaterMark(needShootVideoWaterMark, LoginUtils.getCachedUser()?.showName, "")
            .setVideoLimit(200)
            .setNeedCompressVideoAfterSelect_2(true)
            .disableGallery(!LoginUtils.isPrivileges("TASK_PERFORM_PHOTO"))
            .setBurstPhotoMode_2(false)
            .needAddImg(false)
            .build()
        manager.into(binding.taskCreateGrid)
    }

    override fun onGetExecutor(users: List<User>?, isAtAll: Boolean) {
        // A new executor result always turns off isDeptMode, whatever the list holds.
        isDeptMode = false
        executors.clear()
        // When isExecutorAtAll is set, the executors are still stored, but the label shows only
        // the "all" text.
        if(isExecutorAtAll){
            if (!ListUtils.isEmpty(users)) {
                executors.addAll(users!!)
            }
            binding.taskCreateExecutorLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            return
        }
        
        if (!ListUtils.isEmpty(users)) {
            executors.addAll(users!!)
            var name = StringBuilder()
            var i = 0
            for (user in executors) {
                name.append(user.showName).append(",")
                // Only the first three names go into the label; each gets a trailing comma, so the
                // last character is trimmed below. This is safe because the list is non-empty
                // here. For example, five users A to E give "A,B,C" plus the count 5 in the
                // lib_task_task_user_count string.
                if (++i == 3) break
            }
            if (executors.size > 3) {
                binding.taskCreateExecutorLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), executors.size))
            } else {
                binding.taskCreateExecutorLayout.setContent(name.substring(0, name.length - 1))
            }
        } else {
            binding.taskCreateExecutorLayout.setContent("")
        }
    }
    
    override fun onGetChecker(users: List<User>?, isAtAll: Boolean) {
        val name = StringBuilder()
        checkers.clear()
        // In the "all" case the method returns right after the clear, so checkers stays empty and
        // the check-type colours and the role and time rows are not changed.
        if(isCheckerAtAll){
            binding.taskCreateCheckerLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            return
        }
        if (!ListUtils.isEmpty(users)) {
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_14ff9900)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_ff9900)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
            // 设置最高显示权限和结束时间可见
            binding.taskCreateCheckerLayout.visibility = View.VISIBLE
            binding.llLimitRoleLayout.visibility = View.VISIBLE
            binding.llLimitCheckTime.visibility = View.VISIBLE
            checkers.addAll(users!!)
            var i = 0
            for (user in checkers) {
                // The cached login user is shown as the "me" string instead of their own name. The
                // same rule applies to cc persons and publishers.
                if (user.id == getCachedUser().id){
                    name.append(getString(R.string.lib_task_summary_me)).append(",")
                } else {
                    name.append(user.showName).append(",")
                }
                if (++i == 3) break
            }
            if (checkers.size > 3) {
                binding.taskCreateCheckerLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), checkers.size))
            }else {
                binding.taskCreateCheckerLayout.setContent(name.substring(0, name.length - 1))
            }
        } else {
            binding.llTaskCheckType.setBackgroundResource(R.drawable.bg_radius_8_f7f7f7)
            binding.ivTaskCheckType.setBackgroundResource(R.drawable.bg_circle_b2b2b2)
            binding.tvTaskCheckType.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            // 设置最高显示权限和结束时间隐藏
            binding.taskCreateCheckerLayout.visibility = View.GONE
            binding.llLimitRoleLayout.visibility = View.GONE
            binding.llLimitCheckTime.visibility = View.GONE
            // Only selectedCheckType 0 shows the explicit "no checker" text; any other value
            // leaves the row blank.
            if(selectedCheckType == 0){
                binding.taskCreateCheckerLayout.setContent(getString(R.string.lib_task_task_no_checker))
            }else {
                binding.taskCreateCheckerLayout.setContent("")
            }
        }
    }
    
    override fun onGetCcperson(users: List<User>?, isAtAll: Boolean) {
        val name = StringBuilder()
        ccPerson.clear()
        // In the "all" case ccPerson stays empty but the row is still marked as shown.
        if(isCcPersonAtAll){
            binding.taskCreateCcPersonLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            setCCPersonShow(true)
            return
        }
        if (!ListUtils.isEmpty(users)) {
            ccPerson.addAll(users!!)
            var i = 0
            for (user in ccPerson) {
                if (user.id == getCachedUser().id){
                    name.append(getString(R.string.lib_task_summary_me)).append(",")
                } else {
                    name.append(user.showName).append(",")
                }
                if(++i == 3) break
            }
            if (ccPerson.size > 3) {
                binding.taskCreateCcPersonLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), ccPerson.size))
            }else {
                binding.taskCreateCcPersonLayout.setContent(name.substring(0, name.length - 1))
            }
            setCCPersonShow(true)
        } else {
            binding.taskCreateCcPersonLayout.setContent("")
            setCCPersonShow(false)
        }
    }
    
    override fun onGetPublisher(users: List<User>?, isAtAll: Boolean) {
        val name = StringBuilder()
        publishers.clear()
        if(isPublisherAtAll){
            binding.taskPublishInspectorLayout.setContent(resources.getString(R.string.lib_task_handover_all))
            return
        }
        if (!ListUtils.isEmpty(users)) {
            publishers.addAll(users!!)
            var i = 0
            for (user in publishers) {
                if (user.id == getCachedUser().id){
                    name.append(getString(R.string.lib_task_summary_me)).append(",")
                } else {
                    name.append(user.showName).append(",")
                }
                if(++i == 3) break
            }
            if (publishers.size > 3) {
                binding.taskPublishInspectorLayout.setContent(getString(R.string.lib_task_task_user_count, name.substring(0, name.length - 1), publishers.size))
            }else {
                binding.taskPublishInspectorLayout.setContent(name.substring(0, name.length - 1))
            }
        } else {
            binding.taskPublishInspectorLayout.setContent("")
        }
    }


    override fun onGetTaskLabel(data: List<TaskLabelModel>?) {
        // A null result is ignored and no dialog opens.
        data?.let {
            this.taskLabelList = it.toMutableList()
            showSelectLabelDialog()
        }
    }

    override fun onGetAllTasks(data: List<TaskRelationModel>?) {
        // If the relation dialog has not been created yet, the list is dropped.
        relationTaskDialog?.setTaskList(data)
    }


    private fun showSelectLabelDialog() {
        // The label entities are built only once. A later onGetTaskLabel replaces taskLabelList
        // but does not rebuild this list. Ids are list positions, so labels [x, y] become ids 0
        // and 1.
        if(ListUtils.isEmpty(allLabelDataList)){
            // 将TaskLabelModel列表转换为TaskSelectValueItemEntity列表并添加到allLabelDataList中
            var i = 0
            this.taskLabelList.forEach { taskLabelModel ->
                this.allLabelDataList.add(TaskSelectValueItemEntity(i++, taskLabelModel.labelName))
            }
        }

        labelSelectFragment = TaskValueSelectFragment(allLabelDataList, selectLabelList, null, "MULTIPLE", binding.taskCreateLabel.title ?: "", object : TaskValueSelectFragment.OnConfirmClickListener {
            override fun onConfirm(
                chooseAllList: List<TaskSelectValueItemEntity>,
                mode : String
                ) {
                // The confirmed choice is kept and passed back as the preselection the next time
                // the dialog opens.
                selectLabelList = chooseAllList.toMutableList()
                binding.taskCreateLabel.setContent(listToString(chooseAllList, ","))
                // 显示标签选择
                if(selectLabelList.isEmpty()){
                    binding.taskCreateLabel.visibility = View.GONE
                }else {
                    binding.taskCreateLabel.visibility = View.VISIBLE
                }
            }
        })

        if (labelSelectFragment?.isAdded == false){
            // The list area is fixed at 200 dp, converted to pixels for this device.
            labelSelectFragment?.setListHeight(DeviceUtils.dp2px(this, 200))
            labelSelectFragment?.show(supportFragmentManager, "selectLabel")
        }
    }
}
