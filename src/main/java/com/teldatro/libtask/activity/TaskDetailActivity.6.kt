package com.teldatro.libtask.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskForwardRecordAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.event.ReLoadTaskEvent
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.libtask.widget.TaskTemplateDetailDialog
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskTemplateDetailInfo
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import org.greenrobot.eventbus.EventBus

/**
 * 描述: 任务详情
 */
class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(),
    ITaskDetailView,
    TaskExecutorInterface,
    OnTaskDetailCommentListener,
    CommonPopupWindow.ViewInterface,
    TimePeriodCallback,
    TaskDeptExecutorInterface {
    /**
     * Passed as INTENT_TASK_ID to every TaskCreateActivity launch. It is 0 until assigned.
     */
    var currentTaskId: Int = 0

    private var templateDetailDialog: TaskTemplateDetailDialog? = null
    private var taskConfig: TaskConfiguration = TaskConfiguration()

    override fun onGetTemplateDetail(data: TaskTemplateDetailInfo?) {
        if (data != null) {
            // A dialog is created only for non-null data. A null result shows nothing.
            templateDetailDialog = TaskTemplateDetailDialog(this, data)
            templateDetailDialog!!.show(supportFragmentManager, "template_detail")
        }
    }

    /**
     * A "0"/"1" style string passed unchanged to the modify screen as
     * INTENT_REQUIRE_UPLOAD_ATTACHMENT.
     */
    private var requireUploadAttachment = "0"
    override fun onTaskUrgingSuccess() {
        ToastUtil.showToast(this@TaskDetailActivity, getString(R.string.lib_task_task_success, getString(R.string.lib_task_task_press_todo)))
    }

    override fun onTaskUrgingError(errorMsg: String?) {
        // Only this error code produces a message.
        if (errorMsg == "Overdue_Unenforceable") {
            ToastUtil.showToast(this@TaskDetailActivity, getString(R.string.lib_task_task_overdue_unenforceable))
        }
    }

    internal fun goToModify() {
        updateSession()
        val bundle = Bundle()
        // Modify, copy and forward all open TaskCreateActivity. They are told apart by which
        // boolean extra is set.
        bundle.putSerializable("INTENT_TASK_MODIFY_BOOLEAN", true)
        bundle.putInt("INTENT_TASK_ID", currentTaskId)
        bundle.putString("INTENT_REQUIRE_UPLOAD_ATTACHMENT", requireUploadAttachment)

        val intent = Intent(this@TaskDetailActivity, TaskCreateActivity::class.java)
        intent.putExtras(bundle)

        // Modify is started for a result with request code 1000. Copy and forward use plain
        // startActivity.
        startActivityForResult(intent, 1000)
    }

    internal fun goToCopyTask() {
        updateSession()
        val bundle = Bundle()
        bundle.putSerializable("INTENT_TASK_COPY_BOOLEAN", true)
        bundle.putInt("INTENT_TASK_ID", currentTaskId)
        val intent = Intent(this@TaskDetailActivity, TaskCreateActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showInspectorList() {

        val inspectorList = taskDetailVo.inspectorList
        if (inspectorList != null && inspectorList.size > 0) {
            // The avatar shows only the first inspector, even one with inspectorType -1. The name
            // below uses the filtered list.
            val user = inspectorList[0]
            if (!StringUtils.isEmpty(user.userPicture)) {
                binding.ivInspectorIcon.visibility = View.VISIBLE
                binding.ctvInspectorIcon.visibility = View.GONE
                ImageLoader.loadCircle(mContext, user.userPicture, binding.ivInspectorIcon, R.drawable.my_face)
            } else {
                binding.ivInspectorIcon.visibility = View.GONE
                binding.ctvInspectorIcon.visibility = View.VISIBLE

                binding.ctvInspectorIcon.text = if (!StringUtils.isEmpty(user.shortName)) user.shortName else user.userName
                // The background color index comes from StringUtils.getLastInt of the user id. A
                // null id uses index 1.
                binding.ctvInspectorIcon.setBackgroundColor(Color.parseColor(ColorEnum.getColor(if (user.userId == null) 1 else StringUtils.getLastInt(user.userId.toString()))))
            }

            val filterList = inspectorList.filter { it.inspectorType != -1 }
            // Entries with inspectorType -1 are left out of the name, count and "view all" logic.
            // The current user's entry is preferred, else the first remaining one.
            val tempUser = filterList.find { it.userId == AppDataAttach.getUser()?.id } ?: filterList[0]
            // An agent counts only when agentUserId is above 0. The main name then shows the
            // agent, and the agent line shows the inspector ("me" when it is the current user).
            if (tempUser.agentUserId != null && tempUser.agentUserId!! > 0) {
                binding.llAgentLayout.visibility = View.VISIBLE
                binding.tvInspectorName.text = tempUser.agentUserName
                binding.tvAgentName.text = if (tempUser.userId == AppDataAttach.getUser()?.id) getString(R.string.lib_task_summary_me) else tempUser.userName
            } else {
                binding.llAgentLayout.visibility = View.GONE
                binding.tvInspectorName.text = if (tempUser.userId == AppDataAttach.getUser()?.id) getString(R.string.lib_task_summary_me) else tempUser.userName
            }

            //执行人只有一个时，没有多余人-查看全部按钮不需要显示
            if (filterList.size > 1) {
                binding.tvCheckAll.visibility = View.VISIBLE
                binding.tvInspectorCount.visibility = View.VISIBLE
                // The first format argument is an empty string. Only the filtered count is filled
                // in, e.g. 3 inspectors give the "3" variant.
                binding.tvInspectorCount.text = getString(R.string.lib_task_str_more_person_unit, "", filterList.size)

                //是否不可见
                val isUserContain = filterList.any { it.userId == AppDataAttach.getUser()?.id }
                // "View all" is hidden only when the config value is "1", the user is not an
                // admin, the user is among the inspectors, and TASK_ALL_DATA_VISIBLE is not
                // granted. Every other case shows it.
                if (taskConfig.inspectorIsNotVisible == "1" && !isAdmin() && isUserContain){
                    if(!LoginUtils.isPrivileges("TASK_ALL_DATA_VISIBLE")) {
                        binding.tvCheckAll.visibility = View.INVISIBLE
                    }else  binding.tvCheckAll.visibility = View.VISIBLE
                } else binding.tvCheckAll.visibility = View.VISIBLE

            } else {
                // INVISIBLE keeps the space these views take in the layout, unlike GONE.
                binding.tvCheckAll.visibility = View.INVISIBLE
                binding.tvInspectorCount.visibility = View.INVISIBLE
            }

        } else {
            binding.llInspectorLayout.visibility = View.GONE
        }
    }

    private fun showInspectorRole() {
        val inspectorFilters = taskDetailVo.inspectorFilters
        if (!ListUtils.isEmpty(inspectorFilters)) {
            binding.llLimitRole.visibility = View.VISIBLE
            // The text shows the first filter's name and the total number of filters.
            binding.tvInspectorRole.text = getString(R.string.lib_task_str_more_role_unit, inspectorFilters!![0].objectName, inspectorFilters.size)
        } else {
            binding.llLimitRole.visibility = View.GONE
            // The divider is hidden only when there are no role filters.
            binding.viewInspectorRole.visibility = View.INVISIBLE
        }
    }

    private fun showForwardRecord() {
        if (ListUtils.isEmpty(taskDetailVo.forwardRecords)) {
            binding.llForwardRecord.visibility = View.GONE
        } else {
            binding.llForwardRecord.visibility = View.VISIBLE
            // A new adapter and layout manager are set each time this runs.
            val taskForwardRecordAdapter = TaskForwardRecordAdapter(this)
            taskForwardRecordAdapter.setList(taskDetailVo.forwardRecords)
            binding.rvForwardList.adapter = taskForwardRecordAdapter
            binding.rvForwardList.layoutManager = LinearLayoutManager(this)
        }
    }

    override fun onCheckCanForwardResult(isError: Boolean, msgCode: String?) {
        if (isError) {
            // Known codes 403, 310001 and 310002 become localized text. Any other code is shown as
            // received.
            var forwardError = msgCode
            forwardError?.let {
                when (it) {
                    "403" -> {
                        forwardError = getString(R.string.lib_task_task_forward_no_privilege)
                    }
                    "310001" -> {
                        forwardError = getString(R.string.lib_task_task_forward_repeat)

                    }
                    "310002" -> {
                        forwardError = getString(R.string.lib_task_task_forward_over_limit)
                    }
                }
            }

            ToastUtil.showToast(this, forwardError)
        } else {
            updateSession()
            val bundle = Bundle()
            bundle.putSerializable("INTENT_TASK_FORWARD_BOOLEAN", true)
            bundle.putInt("INTENT_TASK_ID", currentTaskId)
            val intent = Intent(this@TaskDetailActivity, TaskCreateActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onDelete(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess) {
            // The reload event is posted before finish so task lists refresh after this screen
            // closes.
            EventBus.getDefault().post(ReLoadTaskEvent())
            CommonUtils.showToast(this, getString(R.string.lib_task_delete_success))
            finish()
        } else {
            // A blank message gets the generic failure text. A non-blank one gets a toast only for
            // INVALID_PRIVILEGE.
            if (!StringUtils.isBlank(msg)) {
                if (msg == "INVALID_PRIVILEGE") {
                    CommonUtils.showToast(this, getString(R.string.lib_task_task_delete_not_user))
                }
            } else {
                CommonUtils.showToast(this, getString(R.string.lib_task_delete_failed))
            }
        }
    }

    override fun onClose(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess) {
            EventBus.getDefault().post(ReLoadTaskEvent())
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_success, getString(R.string.lib_task_btn_close)))
            finish()
        } else {
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_failed, getString(R.string.lib_task_btn_close)))

        }
    }

    override fun onOpen(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess) {
            EventBus.getDefault().post(ReLoadTaskEvent())
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_success, getString(R.string.lib_task_btn_open)))
            finish()
        } else {
            CommonUtils.showToast(this, getString(R.string.lib_task_task_operation_failed, getString(R.string.lib_task_btn_open)))
        }
    }

    override fun selectShopPaperDetailsResult(data: ShopReportListModel) {
        val nav = OvoRouter.build("/shopreport/ShopPaperWebActivity")
        nav.withSerializable("data", data)
        // The report page is opened for a result with request code 1002.
        nav.navigation(this, 1002)
    }

}
