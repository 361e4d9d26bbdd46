package com.teldatro.libtask.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.libtask.widget.TaskSelectUserDialog
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.dialog.TextTitleContentBottomDialog
import com.teldatro.widget.workcircle.NewComment2View
import java.util.ArrayList

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>()
        , ITaskDetailView, TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface,
    TimePeriodCallback, TaskDeptExecutorInterface {

    internal var currentTaskId = 0
    internal var afterFinishQuestionnaire = false

    private var isInspector: Boolean = false
    private var isStoreMode: Boolean = false
    private val userList = ArrayList<TaskUsersVo>()
    private var clickDeptInfo = TaskDeptInfo()
    private var taskConfig = TaskConfiguration()
    private var isExpired = false
    private var deptTaskStatus = 0
    private var currentStartTime = ""
    private var currentEndTime = ""

    private fun showComment(isExpanded: Boolean) {
        // A null or empty comment list hides the whole section.
        if (taskDetailVo.taskCommentList == null || taskDetailVo.taskCommentList.size == 0) {
            binding.llCommentLayout.visibility = View.GONE
            return
        }
        binding.llCommentLayout.visibility = View.VISIBLE
        // More than 5 comments can collapse. With 8 comments, the collapsed view shows the first 5
        // plus a row reporting 3 remaining. The expanded view shows all 8 plus a shrink row.
        val canExpand = taskDetailVo.taskCommentList.size > 5
        // Each expand or shrink tap calls this again, so old rows must be cleared first or they
        // would stack.
        binding.llCommentLayout.removeAllViews()
        val maxCount = if (canExpand && !isExpanded) 5 else taskDetailVo.taskCommentList.size
        for (i in 0 until maxCount) {
            binding.llCommentLayout.addView(
                NewComment2View(
                    this, taskDetailVo.taskCommentList[i], this, i, -1,
                    LoginUtils.getCachedUser()?.isSuper == true,
                    LoginUtils.isPrivileges("TASK_DELETE_COMMENT")
                )
            )
        }
        if (canExpand) {
            binding.llCommentLayout.addView(
                initCommentExpandLayout(
                    isExpanded, taskDetailVo.taskCommentList.size - 5
                )
            )
        }
    }

    /**
     * In the collapsed state the toggle row shows the remaining count and expands on tap. In the
     * expanded state it shows a shrink link. Either tap rebuilds the full list through
     * showComment.
     */
    private fun initCommentExpandLayout(isExpanded: Boolean, remainedSize: Int): LinearLayout {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        if (!isExpanded) {
            val tv1 = TextView(this)
            tv1.text = java.lang.String.format(
                getString(R.string.lib_task_handover_remained_comment), remainedSize.toString() + ""
            )
            tv1.setTextColor(ContextCompat.getColor(this, R.color.btn_blue_hover))
            tv1.setOnClickListener { v -> showComment(true) }
            layout.addView(tv1)
        } else {
            val tv1 = TextView(this)
            tv1.text = getString(R.string.lib_task_handover_comment_shrink)
            tv1.setTextColor(ContextCompat.getColor(this, R.color.btn_blue_hover))
            tv1.setOnClickListener { v -> showComment(false) }
            layout.addView(tv1)
        }
        layout.gravity = Gravity.CENTER
        return layout
    }

    //图片被点击
    override fun OnImageClickedUrl(list: List<String>, postion: Int, imageView: View) {
        IntentUtils.goToViewImage(this, imageView, list, postion, true, false, 1)
    }

    //评论点击回调，弹出删除评论对话框
    override fun onCommentLayoutClicked(taskCommentVo: TaskCommentVo?) {
        val dialog = TextTitleContentBottomDialog("", "", "", "", 0, {

        }, {
            // The comment is deleted only from the confirming callback. The other callback does
            // nothing, so dismissing keeps the comment.
            presenter?.deleteComment(this, taskCommentVo!!.id)
        })
        if (!dialog.isAdded)
            dialog.show(supportFragmentManager, "DELETE_COMMENT")
    }

    //执行人点击事件
    override fun onExecutorClicked(taskUsersVo: TaskUsersVo) {

        // 如果是自己，且任务为门店抄表任务
        if (taskUsersVo.userId == cachedUser.id && taskDetailVo.isStoreReport != null && taskDetailVo.isStoreReport == 1 && taskUsersVo.taskStatus != null && taskUsersVo.taskStatus!! == 1) {
            // The current user's own status-1 entry on a store report task opens the shop paper
            // detail instead. The return skips isExpired, userList, clickDeptInfo and the status
            // screen.
            presenter?.getShopPaperDetail(this, taskDetailVo.storeReportId)
            return
        }
        // Only the value 1 counts as expired; null and any other value reset the flag to false.
        isExpired = taskUsersVo.isExpired != null && taskUsersVo.isExpired == 1
        val detailVo = TaskDetailVo()
        detailVo.creatorName = taskDetailVo.creatorName
        detailVo.creatorId = taskDetailVo.creatorId
        detailVo.createTime = taskDetailVo.createTime
        userList.clear()
        // 只比较第一个执行人的任务id
        val userIterator = taskDetailVo.taskUsersList.iterator()
        // Only the first executor's taskId is compared. A match means the clicked executor belongs
        // to the parent task, so the parent's fields and full executor list are copied. An empty
        // executor list falls through to the subtask search.
        if (userIterator.hasNext() && userIterator.next().taskId == taskUsersVo.taskId) {
            detailVo.taskName = taskDetailVo.taskName
            detailVo.remark = taskDetailVo.remark
            detailVo.startTime = taskDetailVo.startTime
            detailVo.endTime = taskDetailVo.endTime
            userList.addAll(taskDetailVo.taskUsersList)
        } else if (!ListUtils.isEmpty(taskDetailVo.subTaskDetail)) {
            // userList was cleared above, so it ends up holding only the executors of the subtask
            // whose first executor matches, passed through sortExecutor.
            for (vo in taskDetailVo.subTaskDetail) {
                val childIterator = vo.taskUsersList.iterator()
                if (childIterator.hasNext() && childIterator.next().taskId == taskUsersVo.taskId) {//父任务下或者子任务下面被点击
                    detailVo.taskName = vo.taskName
                    detailVo.remark = vo.remark
                    detailVo.startTime = vo.startTime
                    detailVo.endTime = vo.endTime
                    userList.addAll(sortExecutor(vo.taskUsersList))
                }
            }
        }
        if (isStoreMode && taskDetailVo.departmentDetail.isNotEmpty()) {
            clickDeptInfo = taskDetailVo.departmentDetail.firstOrNull { it.depId == taskUsersVo.depId }!!
        }
        // Runs only after userList and clickDeptInfo have been set for the clicked executor, and
        // before TaskStatusActivity is launched with request code 2.
        updateSession()
        val bundle = Bundle()
        bundle.putInt("INTENT_TASK_ID", currentTaskId)
        bundle.putBoolean("INTENT_BOOLEAN_ISINSPECTOR", isInspector)
        bundle.putInt("INTENT_USER_TASK_ID", taskUsersVo.id)
        readyGoForResult(TaskStatusActivity::class.java, 2, bundle)
    }

    //部门执行人点击事件
    override fun onDeptExecutorClicked(deptInfo: TaskDeptInfo) {
        // For tasks whose type is not 1, a prompt appears first in one case: the current user
        // executes in the clicked department, the department status is 2 or 3, and the task is not
        // in store mode 2. Every other case goes straight to checkNeedGetDeptInfo.
        if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
            for (vo in taskDetailVo.taskUsersList) {
                //点击的部门是执行人部门
                if (vo.depId == deptInfo.depId && vo.userId == cachedUser.id) {
                    if (deptInfo.taskDepStatus == 2 || deptInfo.taskDepStatus == 3) {
                        val subType = taskDetailVo.isStoreMode
                        if (subType == null || subType != 2) {
                            if (taskConfig.singleSubmission == 0) {//0-不允许每个人单独提交，需要部门长提交，状态变为已完成
                                val dialog = AlertDialog.Builder(
                                    mContext
                                )
                                    .setMessage(getString(R.string.lib_task_task_is_commit_or_complete_you_no_need_to_execute))
                                    .setCancelable(true)
                                    .setNegativeButton(R.string.cancel) { dialog, which ->
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton(R.string.lib_task_task_continue_to_execute) { dialog, which ->
                                        dialog.dismiss()
                                        checkNeedGetDeptInfo(deptInfo)
                                    }.show()
                            } else {
                                val actionName1 = getString(R.string.lib_task_task_status_config_new_finish)
                                val actionName2 = getString(R.string.lib_task_filemanage_view)
                                val actionName3 = getString(R.string.lib_task_btn_close)
                                val dialog = BottomOperationDialog(actionName1, actionName2, actionName3)
                                dialog.setOnItemClick(object : BottomOperationDialog.ICallBack {
                                    override fun onItemClick(position: Int) {
                                        dialog.dismiss()
                                        // Only the second action continues to the department flow;
                                        // the other actions just close the dialog.
                                        if (position == 1) {
                                            checkNeedGetDeptInfo(deptInfo)
                                        }
                                    }
                                })
                                dialog.show(supportFragmentManager, "new_config_status_finish_dialog")
                            }
                            // Without this return, the fall-through call below would run in
                            // addition to the one fired from the dialog.
                            return
                        }
                    }
                    // Only the current user's first entry in this department is checked.
                    break
                }
            }
            checkNeedGetDeptInfo(deptInfo)
        } else {
            checkNeedGetDeptInfo(deptInfo)
        }
    }

    override fun onConfirmRead(isError: Boolean, msgCode: String?) {
        if (isError) {
            ToastUtil.showToast(this, msgCode)
        } else {
            // After a successful confirm, only type 1 tasks reload their data.
            if (taskDetailVo.taskType != null && taskDetailVo.taskType == 1)
                loadTaskData()
        }
    }

    /**
     * 判断是否需要查询部门人信息
     */
    internal fun checkNeedGetDeptInfo(deptInfo: TaskDeptInfo) {
        //开启满意度调查并且是第三方
        if (taskConfig.openSatisfactionSurvey == 1 && taskDetailVo.thirdPartyType != null && taskDetailVo.thirdPartyType == 2
            && deptInfo.taskDepStatus == 3
        ) {
            // The waiting dialog covers the fetch of department users for the current time range.
            // Other cases open the selection dialog directly from taskUsersList.
            startDialog(getString(R.string.lib_task_waitinging))
            presenter?.getDeptUserList(currentStartTime, currentEndTime, currentTaskId, deptInfo.depId, deptInfo)
        } else {
            showSelectUserDialog(deptInfo)
        }
    }

    private fun showSelectUserDialog(deptInfo: TaskDeptInfo) {
        deptTaskStatus = deptInfo.taskDepStatus
        val deptUserList = ArrayList<TaskUsersVo>()
        var onlyNeedExecuteVo = TaskUsersVo()
        var onlyRejectPersonVo = TaskUsersVo()
        var needExecuteMe = false
        // Counts department members with status 2. onlyNeedExecuteVo ends up as the last of them,
        // and it is used only when the count is exactly 1.
        var onlyOneExecutor = 0
        var hasRejectPerson = false
        //获取到该部门的人员
        for (user in taskDetailVo.taskUsersList) {
            if (user.depId == deptInfo.depId) {
                deptUserList.add(user)
                if (user.taskStatus != null && user.taskStatus == 2) {
                    onlyOneExecutor++
                    onlyNeedExecuteVo = user
                }

                if (user.userId == cachedUser.id) {
                    // Despite the name, this holds the current user's own entry. It stays a blank
                    // TaskUsersVo when the user is not in the department, which is why userId is
                    // checked for null further down.
                    onlyRejectPersonVo = user
                    needExecuteMe = true
                }
                if (user.taskStatus != null && user.taskStatus == 4) {
                    hasRejectPerson = true
                }
            }
        }
        // An empty department only shows a toast and leaves clickDeptInfo unchanged.
        if (!ListUtils.isEmpty(deptUserList)) {
            clickDeptInfo = deptInfo
            if (taskDetailVo.taskType == null || taskDetailVo.taskType != 1) {
                //只有一个执行人，且不是执行部门点击，且这个执行人状态为待执行，则直接提交任务
                if (onlyOneExecutor == 1 && isInspector && !needExecuteMe && deptInfo.taskDepStatus == 2) {
                    onExecutorClicked(onlyNeedExecuteVo)
                    return
                }
                //需要执行部门中包含自己且是执行部门选择对话框打开，预置汇报人是自己，则直接提交
                if (needExecuteMe && !isInspector && deptInfo.taskDepStatus == 1 && !hasRejectPerson) {
                    onExecutorClicked(onlyRejectPersonVo)
                    return
                }
                //如果是门店模式直接汇报
                if (taskDetailVo.isStoreMode != null && taskDetailVo.isStoreMode == 2) {
                    if (onlyRejectPersonVo.userId != null)
                        onExecutorClicked(onlyRejectPersonVo)
                    else {
                        // When the current user is not in the department, the first member with a
                        // userId is reported for.
                        onExecutorClicked(deptUserList.first { it.userId != null })
                    }
                } else {

                    dialogSelectUser(deptInfo, deptUserList, needExecuteMe, hasRejectPerson)
                }
            } else {
                // Type 1 tasks always show the selection dialog, with none of the shortcuts above.
                val dialog = TaskSelectUserDialog(
                    this, deptInfo.depName, deptUserList, object : TaskSelectUserDialog.ICallBack {
                        override fun onClick(usersVo: TaskUsersVo) {
                            onExecutorClicked(usersVo)
                        }

                        override fun jumpToQuestionnaire() {
                            // Set before the web view opens so it reflects the department's
                            // submission state at the time the questionnaire was started.
                            afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                            WebViewIntentUtils.startNewWebView(
                                2031, "", "", deptInfo.questionnaireUrl
                            )
                        }
                    }, deptInfo
                )
                dialog.show(supportFragmentManager, "select_user_dialog")
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.lib_task_task_dept_no_person))
        }
    }

    private fun dialogSelectUser(
        deptInfo: TaskDeptInfo,
        deptUserList: MutableList<TaskUsersVo>,
        needExecuteMe: Boolean,
        hasRejectPerson: Boolean
    ) {
        val dialog = TaskSelectUserDialog(
            this, deptInfo.depName, deptUserList, object : TaskSelectUserDialog.ICallBack {
                override fun onClick(usersVo: TaskUsersVo) {
                    onExecutorClicked(usersVo)
                }

                override fun jumpToQuestionnaire() {
                    afterFinishQuestionnaire = deptInfo.submitQuestionnaireStatus == 1
                    WebViewIntentUtils.startNewWebView(
                        2031, "", "", deptInfo.questionnaireUrl
                    )
                }
            }, deptInfo
        )
        dialog.show(supportFragmentManager, "select_user_dialog")
    }



    override fun getChildView(view: View, layoutResId: Int) {
        view.findViewById<View>(R.id.ll_item1).setOnClickListener { v -> }
    }
}
