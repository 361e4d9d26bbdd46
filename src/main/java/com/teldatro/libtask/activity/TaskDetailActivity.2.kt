package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDeptExecutorAdapter
import com.teldatro.libtask.adapter.TaskDeptExecutorNewAdapter
import com.teldatro.libtask.adapter.TaskDetailImageAdapter
import com.teldatro.libtask.adapter.TaskExecutorAdapter
import com.teldatro.libtask.adapter.TaskExecutorNewAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.libtask.widget.TaskDetailFilterView
import com.teldatro.libtask.widget.TaskOperationView
import com.teldatro.libtask.widget.TaskTemplateDetailDialog
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CommonPopupWindow

class TaskDetailActivity : BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(), ITaskDetailView, TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {

    companion object

    /**
     * 任务ID
     */
    @JvmField
    var currentTaskId = 0

    /**
     * Counts "more" taps since the last collapse; it drives the page size computed in the
     * llExecutorMore handler.
     */
    private var executorClickNum = 0
    private var isMainExecutor = false
    private var isInspector = false
    private var isStoreMode = false

    private lateinit var bottomSheetDialog: BottomSheetDialog

    private lateinit var executorNewAdapter: TaskExecutorNewAdapter

    private lateinit var executorAdapter: TaskExecutorAdapter

    /**
     * 依据部门分类的Adapter
     */
    private lateinit var deptExecutorAdapter: TaskDeptExecutorAdapter
    private lateinit var deptExecutorNewAdapter: TaskDeptExecutorNewAdapter

    /**
     * 图片列表
     */
    private var adapter: TaskDetailImageAdapter? = null

    /**
     * 弹窗
     */
    var popupWindow: CommonPopupWindow? = null

    /**
     * 模板详情弹窗
     */
    private var templateDetailDialog: com.teldatro.libtask.widget.TaskTemplateDetailDialog? = null

    /**
     * Full executor lists; the adapters only receive sublists of these.
     */
    private val sortUserList = ArrayList<TaskUsersVo>()
    private val sortDeptList = ArrayList<TaskDeptInfo>()

    private var taskConfig = TaskConfiguration()

    private var currentStartTime = ""
    private var currentEndTime = ""
    var filterStatus = ""
    var filterRole = ""

    /**
     * True while the executor list shows a truncated slice; false once the full list is displayed.
     */
    private var executorFold = true

    /**
     * Click callback for the toolbar popup; it takes no action on any id.
     */
    private val toolbarClickVI =
        CommonPopupWindow.ViewInterface { _: View, id: Int ->
        }

    override fun addEvents() {
        binding!!.ivBack.setOnClickListener {
            finish()
        }
        binding!!.llContentFold.setOnClickListener {
            // Toggles between 15 visible lines and unlimited. Expanding restores the full remark,
            // because folding replaced the view's text with a truncated copy.
            if (binding!!.taskDetailContent.maxLines == 15) {
                binding!!.taskDetailContent.maxLines = Int.MAX_VALUE
                binding!!.tvContentFold.text = getString(R.string.lib_task_close_more_reply)
                binding!!.ivContentFold.setImageResource(R.drawable.ico_business_up_arrow)
                binding!!.taskDetailContent.text = taskDetailVo.remark
            } else {
                binding!!.taskDetailContent.maxLines = 15
                // Line index 14 is the 15th line, the last one kept when folded. This reads the
                // layout, so the view must already be laid out and have at least 15 lines at that
                // point.
                val lineEndIndex = binding!!.taskDetailContent.layout.getLineEnd(14)
                val text = binding!!.taskDetailContent.text
                // Drops the last character of the 15th line to make room for the ellipsis. For
                // example, if line 14 ends at index 600, the text becomes chars 0..598 plus "…".
                val ellipsisText = text.subSequence(0, lineEndIndex - 1).toString() + "…"
                binding!!.taskDetailContent.text = ellipsisText
                binding!!.tvContentFold.text = getString(R.string.lib_task_str_black_list_show_all_state)
                binding!!.ivContentFold.setImageResource(R.drawable.ico_business_down_arrow)
            }
        }
        binding!!.ivMore.setOnClickListener {
            // Ignores the tap while a popup is already showing, so two menus are not stacked.
            if (popupWindow != null && popupWindow!!.isShowing) {
                return@setOnClickListener
            }
            val builder = CommonPopupWindow.Builder(this@TaskDetailActivity)
                    .setAnimationStyle(R.style.AnimDown)
                    .setViewOnclickListener(toolbarClickVI)
                    .setOutsideTouchable(true)
            val operationView = TaskOperationView(this, TaskOperationListener(this@TaskDetailActivity))
            //任务创建者或拥有任务管理权限可编辑任务，其他人不可编辑
            if (cachedUser.id != taskDetailVo.creatorId && !LoginUtils.isPrivileges("TASK_MODIFY")) {
                operationView.showDelete()
                operationView.showOncePass()
                operationView.showReadRecord()
            } else {
                //未归档任务展示删除、一次通过、已读记录、编辑
                if (taskDetailVo.taskStatusIsClosed == null || taskDetailVo.taskStatusIsClosed!! != 1) {
                    operationView.showDelete()
                    operationView.showOncePass()
                    operationView.showReadRecord()
                    operationView.showModify()
                } else {
                    //归档任务仅展示删除
                    operationView.showDelete()
                }
            }
            // Archive and reopen use the same status test, so at most one of them is offered. Both
            // need TASK_VIEW_CLOSED or being the creator.
            if (taskDetailVo.taskStatusIsClosed == null || taskDetailVo.taskStatusIsClosed!! != 1) {
                //拥有TASK_VIEW_CLOSED权限或任务创建人，未归档任务显示“归档”
                if (LoginUtils.isPrivileges("TASK_VIEW_CLOSED") || cachedUser.id == taskDetailVo.creatorId) {
                    operationView.showClose()
                }
            } else {
                if (LoginUtils.isPrivileges("TASK_VIEW_CLOSED") || cachedUser.id == taskDetailVo.creatorId) {
                    operationView.showOpen()
                }
            }

            // Forward needs the config switch, the main executor or inspector role, and a task
            // that is not archived. It also requires isStoreMode to be neither 1 nor 2 and
            // taskType not 2; null counts as neither.
            if (taskConfig.openForward == 1 && (isMainExecutor || isInspector)) {
                if (taskDetailVo.taskStatusIsClosed == null || taskDetailVo.taskStatusIsClosed!! != 1) {
                    // 未归档
                    // 不是门店任务
                    if ((taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode!! != 1)
                            && (taskDetailVo.isStoreMode == null || taskDetailVo.isStoreMode!! != 2)
                            && (taskDetailVo.taskType == null || taskDetailVo.taskType!! != 2)) operationView.showForward()
                }
            }
            //任务创建者、管理员或检查人可以唤醒（taskType为2时除外）
            if ((cachedUser.id == taskDetailVo.creatorId || isAdmin || isInspector) && (taskDetailVo.taskType == null || taskDetailVo.taskType!! != 2)) operationView.showPressTodo()
            //任务创建者或有任务复制权限的人可以复制
            if (cachedUser.id == taskDetailVo.creatorId || LoginUtils.isPrivileges("TASK_COPY")) operationView.showCopy()
            builder.setView(operationView)
            popupWindow = builder.create()
            popupWindow?.showAsDropDown(it)
        }

        binding!!.llSearchExecutor.setOnClickListener { view ->
            startActivity(Intent(this@TaskDetailActivity, TaskSearchExecutorActivity::class.java)
                    .putExtra("INTENT_INT_SEARCH_TYPE", if (isStoreMode) 1 else 0)
                    .putExtra("INTENT_BOOLEAN_ISINSPECTOR", isInspector)
                    .putExtra("INTENT_TASK_STARTTIME", currentStartTime)
                    .putExtra("INTENT_TASK_ENDTIME", currentEndTime)
                    .putExtra("INTENT_TASK_ID", currentTaskId)
                    .putExtra("INTENT_OBJECT_TASK_CONFIG", taskConfig)
            )
        }
        binding!!.tvExecutorAll.setOnClickListener {
            // Recomputed on each tap. Store mode applies only when the flag is 1 or 2 and
            // departmentDetail is non-empty.
            isStoreMode = ((taskDetailVo.isStoreMode == 1 || taskDetailVo.isStoreMode == 2)
                    && !ListUtils.isEmpty(taskDetailVo.departmentDetail))

            readyGo(TaskDetailExecutorMoreActivity::class.java, Bundle().apply {
                putString("TASK_NAME", taskDetailVo.taskName)
                putBoolean("IS_STORE_MODE", isStoreMode)
                putBoolean("SHOW_LEADER", taskConfig.viewUserSuperior == 1)
                putString("INTENT_TASK_STARTTIME", currentStartTime)
                putString("INTENT_TASK_ENDTIME", currentEndTime)
                putInt("INTENT_TASK_ID", currentTaskId)
                putInt("INTENT_TASK_DETAIL_LAYOUT", taskConfig.detailLayout)
                putInt("INTENT_REQUIRE_OPEN_INSPECTION_TAG", taskConfig.openInspectionTag)
            })
        }
        binding!!.llExecutorMore.setOnClickListener {
            if (executorFold) {
                // The first expansion after a collapse shows 15 rows (detailLayout 0) or 25 rows
                // (otherwise). Any later tap shows the whole list. For example, with layout 0 and
                // 40 users, tap one shows 15 and tap two shows all 40.
                executorClickNum++
                val maxSize: Int = if (executorClickNum == 1) {
                    if (taskConfig.detailLayout == 0) {
                        executorClickNum * 10 + 5
                    } else {
                        executorClickNum * 10 + 15
                    }
                } else {
                    if (isStoreMode) sortDeptList.size else sortUserList.size
                }
                if (isStoreMode) {
                    // If the step size already covers the list, everything is shown at once and
                    // the control switches to its collapse state.
                    if (maxSize < sortDeptList.size) {
                        if (taskConfig.detailLayout == 0) {
                            deptExecutorAdapter.setList(sortDeptList.subList(0, maxSize))
                            deptExecutorAdapter.notifyDataSetChanged()
                        } else {
                            deptExecutorNewAdapter.setList(sortDeptList.subList(0, maxSize))
                            deptExecutorNewAdapter.notifyDataSetChanged()
                        }
                    } else {
                        if (taskConfig.detailLayout == 0) {
                            deptExecutorAdapter.setList(sortDeptList.subList(0, sortDeptList.size))
                            deptExecutorAdapter.notifyDataSetChanged()
                        } else {
                            deptExecutorNewAdapter.setList(sortDeptList.subList(0, sortDeptList.size))
                            deptExecutorNewAdapter.notifyDataSetChanged()
                        }
                        binding!!.tvExecutorMore.text = getString(R.string.lib_task_handover_unexpand)
                        binding!!.ivExecutorMore.setImageResource(R.drawable.ico_up_arrow)
                        // Extra bottom padding appears only while fully expanded and is removed
                        // again on collapse.
                        binding!!.rvDetailExecutor.setPadding(0, 0, 0, DensityUtils.dp2px(25f))
                        executorFold = false
                    }
                } else {
                    if (maxSize < sortUserList.size) {
                        if (taskConfig.detailLayout == 0) {
                            executorAdapter.setList(sortUserList.subList(0, maxSize))
                            executorAdapter.notifyDataSetChanged()
                        } else {
                            executorNewAdapter.setList(sortUserList.subList(0, maxSize))
                            executorNewAdapter.notifyDataSetChanged()
                        }
                    } else {
                        if (taskConfig.detailLayout == 0) {
                            executorAdapter.setList(sortUserList.subList(0, sortUserList.size))
                            executorAdapter.notifyDataSetChanged()
                        } else {
                            executorNewAdapter.setList(sortUserList.subList(0, sortUserList.size))
                            executorNewAdapter.notifyDataSetChanged()
                        }
                        binding!!.tvExecutorMore.text = getString(R.string.lib_task_handover_unexpand)
                        binding!!.ivExecutorMore.setImageResource(R.drawable.ico_up_arrow)
                        binding!!.rvDetailExecutor.setPadding(0, 0, 0, DensityUtils.dp2px(25f))
                        executorFold = false
                    }
                }
            } else {
                binding!!.tvExecutorMore.text = getString(R.string.lib_task_str_expand_more)
                binding!!.ivExecutorMore.setImageResource(R.drawable.ico_problem_downarrow)
                binding!!.rvDetailExecutor.setPadding(0, 0, 0, 0)
                // Collapsing resets to 5 rows (detailLayout 0) or 15 rows (otherwise). subList
                // requires the list to hold at least that many entries.
                if (isStoreMode) {
                    if (taskConfig.detailLayout == 0) {
                        deptExecutorAdapter.setList(sortDeptList.subList(0, 5))
                        deptExecutorAdapter.notifyDataSetChanged()
                    } else {
                        deptExecutorNewAdapter.setList(sortDeptList.subList(0, 15))
                        deptExecutorNewAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (taskConfig.detailLayout == 0) {
                        executorAdapter.setList(sortUserList.subList(0, 5))
                        executorAdapter.notifyDataSetChanged()
                    } else {
                        executorNewAdapter.setList(sortUserList.subList(0, 15))
                        executorNewAdapter.notifyDataSetChanged()
                    }
                }
                executorFold = true
                // Resetting the counter makes the next expansion start again from the first step.
                executorClickNum = 0
            }
        }
        binding!!.tvCheckAll.setOnClickListener {
            updateSession()
            readyGo(TaskDetailCheckerMoreActivity::class.java, Bundle().apply {
                putString("TASK_NAME", taskDetailVo.taskName)
                putInt("INTENT_TASK_ID", currentTaskId)
            })
        }
        binding!!.ivFilter.setOnClickListener {
            val builder = CommonPopupWindow.Builder(mContext)
                    .setAnimationStyle(R.style.AnimDown)
                    .setOutsideTouchable(true)
            builder.setView(TaskDetailFilterView(mContext, TaskDetailFilterAction(), filterStatus, filterRole, isInspector))
            popupWindow = builder.create()
            // Shifts the filter popup 100 px to the left of the anchor.
            popupWindow?.showAsDropDown(binding!!.ivFilter, -100, 0)
        }

        binding!!.ivCcPersonMore.setOnClickListener {
            updateSession()
            IntentUtils.readyGo(this@TaskDetailActivity, TaskCcpersionActivity::class.java, Bundle().apply { putInt("INTENT_TASK_ID", currentTaskId) })
        }
        binding!!.llTaskCycle.setOnClickListener {
            bottomSheetDialog.show()
        }
        binding!!.rlSendCommitBtn.setOnClickListener {
            updateSession()
            // Request code 21 identifies the comment screen's result.
            readyGoForResult(TaskCommentActivity::class.java, 21, Bundle().apply { putInt("INTENT_TASK_ID", currentTaskId) })
        }
        binding!!.llDateLayout.setOnClickListener {
            // If the dialog exists and is already added, taps are ignored so it is not shown
            // twice.
            if (templateDetailDialog != null) {
                if (templateDetailDialog!!.isAdded) {
                    return@setOnClickListener
                }
            } else if (taskDetailVo.templateId != null) {
                presenter?.getTemplateDetail(this@TaskDetailActivity, taskDetailVo.templateId!!)
                return@setOnClickListener
            }
            templateDetailDialog?.show(supportFragmentManager, "template_detail")
        }
        binding!!.llMoreForwardRecord.setOnClickListener {
            // isShown is the toggle state: it collapses the forward record list if visible,
            // otherwise expands it.
            if (binding!!.rvForwardList.isShown) {
                binding!!.rvForwardList.visibility = View.GONE
                binding!!.tvMoreForwardRecord.text = this@TaskDetailActivity.getString(R.string.lib_task_task_forward_record)
                binding!!.ivMoreForwardRecordArrow.setImageResource(R.drawable.ico_downarrow_grey)
                binding!!.viewForwardRecordLine.visibility = View.GONE
            } else {
                binding!!.rvForwardList.visibility = View.VISIBLE
                binding!!.tvMoreForwardRecord.text = this@TaskDetailActivity.getString(R.string.lib_task_task_detail_shrink)
                binding!!.ivMoreForwardRecordArrow.setImageResource(R.drawable.ico_up_arrow)
                binding!!.viewForwardRecordLine.visibility = View.VISIBLE
            }
        }
    }

}
