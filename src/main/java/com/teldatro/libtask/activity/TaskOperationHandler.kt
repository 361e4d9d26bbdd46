/*
 * Handles the task detail screen's operations for TaskDetailActivity, reading the shared
 * taskDetailVo, cachedUser, flags and date formatters from it. Each action first checks
 * permissions or task state locally and shows a toast when blocked. Allowed actions either open
 * another screen, or show a confirmation dialog whose confirm callback starts the activity's
 * progress dialog and passes the request to the presenter. Requests about a single occurrence pass
 * the task's start and end times formatted with dateTimeFormat.
 */
package com.teldatro.libtask.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.teldatro.libtask.R
import com.teldatro.libtask.iview.ITaskOperation
import com.teldatro.libtask.widget.BottomOperationDialog
import com.teldatro.libtask.widget.TaskDeleteConfirmDialog
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

import java.text.ParseException
import java.util.Date

class TaskOperationHandler(private val activity : TaskDetailActivity) :
        ITaskOperation {

    override fun onDelete() {
        // Only the task's creator or an admin may delete; anyone else gets a toast and no dialog
        // is shown.
        if (activity.cachedUser.id != activity.taskDetailVo.creatorId && !activity.isAdmin()) {
            CommonUtils.showToast(activity, activity.resources.getString(R.string.lib_task_task_delete_not_user))
        } else {
            // Periodic tasks (isPeriod == 1) give the dialog the occurrence's start date, so the
            // user can choose between this occurrence and the whole series; other tasks pass an
            // empty date.
            val isPeriod = activity.taskDetailVo.isPeriod == 1
            val dateString = if (isPeriod) activity.dateDeleteFormat.format(activity.taskDetailVo.startTime.toLong()) else ""
            TaskDeleteConfirmDialog(activity.mContext, dateString, isPeriod, object : TaskDeleteConfirmDialog.ICallBack {
                // Removes only this occurrence, which the presenter identifies by the task id plus
                // the formatted start and end times.
                override fun onDeleteOne() {
                    activity.startDialog(activity.getString(R.string.lib_task_please_wait))
                    // Round Loop Task, Delete Method
                    activity.presenter?.deletePeriodTask(activity, activity.taskDetailVo.id, activity.dateTimeFormat.format(activity.taskDetailVo.startTime.toLong()), activity.dateTimeFormat.format(activity.taskDetailVo.endTime.toLong()))
                }

                // Removes the task by id alone, with no occurrence times.
                override fun onDeleteAll() {
                    activity.startDialog(activity.getString(R.string.lib_task_please_wait))
                    activity.presenter?.deleteTask(activity, activity.taskDetailVo.id)
                }
            }).show(activity.supportFragmentManager, "delete")
        }
    }

    override fun onOncePass() {
        if(!activity.canPassOnce){
            ToastUtil.showToast(activity.applicationContext,activity.getString(R.string.lib_task_task_can_not_pass_once))
        }else{
            try {
                // For periodic tasks, passing is refused until the current occurrence has begun.
                if (activity.taskDetailVo.isPeriod != null && activity.taskDetailVo.isPeriod == 1) {
                    val timeStamp = System.currentTimeMillis()
                    // The start instant is rebuilt from the occurrence's calendar day (startTime
                    // under dateFormat), a space and dayStartTime, then parsed with
                    // dateTimeFormat; if parse returns null the start becomes 0, so the
                    // not-started check cannot block.
                    val startTime = activity.dateTimeFormat.parse(activity.dateFormat.format(Date(activity.taskDetailVo.startTime.toLong())) + " " + activity.taskDetailVo.dayStartTime)?.time ?: 0L
                    if (timeStamp <= startTime) {
                        CommonUtils.showToast(activity, activity.resources.getString(R.string.lib_task_task_not_start))
                        return
                    }
                }
            } catch (e: ParseException) {
                // A parse failure is only logged, and the flow continues to the inspector check as
                // if the task had started.
                e.printStackTrace()
            }

            // Only a user listed among the inspectors may open the pass-once screen; the first
            // match launches it and returns, so the no-permission toast below is reached only when
            // no inspector matches.
            for (inspector in activity.taskDetailVo.inspectorList) {
                if (inspector.userId == activity.cachedUser.id) {
                    activity.updateSession()
                    val bundle = Bundle()
                    bundle.putBoolean("INTENT_BOOLEAN_HAS_SELECT_ROLE", activity.hasSelectRole)
                    bundle.putInt("INTENT_TASK_ID", activity.currentTaskId)
                    val intent = Intent(activity, TaskOncePassActivity::class.java)
                    intent.putExtras(bundle)
                    // The outcome comes back to the activity under request code 1001.
                    activity.startActivityForResult(intent, 1001)
                    return
                }
            }

            CommonUtils.showToast(activity, activity.resources.getString(R.string.lib_task_task_no_check_permisson))
        }
    }

    override fun onReadRecord() {
        activity.updateSession()
        val bundle = Bundle()
        bundle.putInt("INTENT_TASK_ID", activity.currentTaskId)
        IntentUtils.readyGo(activity, TaskReadRecordActivity::class.java, bundle)
    }

    /**
     * The checks run in order and the first one that blocks shows its toast: task type 2, then
     * AI-enabled tasks or any inspector, cc or executor select type of 2 or 3 (these must be
     * edited on the web), then store reports, then the periodic-task limits.
     */
    override fun onModify() {
        // 智能任务业务类型
        if (activity.taskDetailVo.taskType != null  && activity.taskDetailVo.taskType!! == 2) {
            ToastUtil.showToast(activity, activity.getString(R.string.lib_task_task_can_not_modify_intelligence))
        } else if (
            activity.taskDetailVo.enableAI //接入智能Ai
            || (activity.taskDetailVo.inspectorSelectType != null && activity.taskDetailVo.inspectorSelectType!! == 2) //巡查人指定店铺的岗位
            || (activity.taskDetailVo.inspectorSelectType != null && activity.taskDetailVo.inspectorSelectType!! == 3) //巡查人规则选择
            || (activity.taskDetailVo.ccSelectType != null && activity.taskDetailVo.ccSelectType!! == 2) //抄送人选择指定店铺的岗位
            || (activity.taskDetailVo.ccSelectType != null && activity.taskDetailVo.ccSelectType!! == 3) //抄送人选择规则选择
            || (activity.taskDetailVo.executorSelectType != null && activity.taskDetailVo.executorSelectType!! == 2) //执行人指定店铺的岗位
            || (activity.taskDetailVo.executorSelectType != null && activity.taskDetailVo.executorSelectType!! == 3) //执行人规则选择
        ) {
            ToastUtil.showToast(activity, activity.getString(R.string.lib_task_task_pls_modify_in_web))
        } else {
            //商超报告
            if (activity.taskDetailVo.isStoreReport != null && activity.taskDetailVo.isStoreReport != null && activity.taskDetailVo.isStoreReport!! == 1) {
                ToastUtil.showToast(activity, activity.getString(R.string.lib_task_task_can_not_modify_shoppaper))
                return
            }

            // -周期任务
            if (activity.taskDetailVo.isPeriod != null && activity.taskDetailVo.isPeriod != null && activity.taskDetailVo.isPeriod!! == 1) {
                // 设置了周期更新
                if (activity.taskDetailVo.isUpdate != null && activity.taskDetailVo.isUpdate != null && activity.taskDetailVo.isUpdate!! == 0) {
                    // A periodic task whose isUpdate is 0 cannot be modified.
                    ToastUtil.showToast(activity, activity.getString(R.string.lib_task_task_can_not_modify_recycle_again))
                    return
                }

                // 任务结束时间是否已过
                if (activity.taskDetailVo.periodEndTime.toLong() < Date().time || activity.dateFormat.format(activity.taskDetailVo.periodEndTime.toLong()) == activity.dateFormat.format(Date())) {
                    // Reached when periodEndTime is earlier than now, or falls on today's date
                    // under dateFormat, so a series that ends later today is also blocked.
                    ToastUtil.showToast(activity, activity.getString(R.string.lib_task_task_can_not_modify_recycle))
                    return
                }
            }

            // Periodic tasks do not open the editor here; the presenter's template copy check for
            // the task id decides what follows, while one-off tasks go straight to goToModify.
            if (activity.taskDetailVo.isPeriod != null && activity.taskDetailVo.isPeriod != null && activity.taskDetailVo.isPeriod!! == 1) {
                activity.presenter?.getTemplateCheckIsCopied(activity, activity.taskDetailVo.id)
            } else {
                activity.goToModify()
            }
        }
    }

    override fun onForward() {
        // Whether forwarding is allowed for this occurrence is left to the presenter; nothing is
        // shown locally before the call.
        activity.presenter?.checkCanForward(activity, activity.currentTaskId, activity.dateTimeFormat.format(activity.taskDetailVo.startTime.toLong()), activity.dateTimeFormat.format(activity.taskDetailVo.endTime.toLong()))
    }

    override fun onClose() {
        // Close confirmation uses a bottom dialog with a highlight colour on the close option.
        // Cancelling does nothing, and confirming sends the close request for this occurrence.
        val dialog = BottomOperationDialog(
                activity.getString(R.string.lib_task_task_close_confirm_tips),
                activity.getString(R.string.lib_task_task_close_task),
                activity.getString(R.string.cancel), ContextCompat.getColor(activity, R.color.color_FF1111), 0)

        dialog.setOnItemClick(object : BottomOperationDialog.ICallBack {
            override fun onCancel() {}

            override fun onConfirm() {
                activity.startDialog(activity.getString(R.string.lib_task_please_wait))
                activity.presenter?.closeTask(activity, activity.taskDetailVo.id, activity.dateTimeFormat.format(activity.taskDetailVo.startTime.toLong()), activity.dateTimeFormat.format(activity.taskDetailVo.endTime.toLong()))
            }
        })

        dialog.show(activity.supportFragmentManager, "close_dialog")
    }

    override fun onOpen() {
        // Reopening uses a platform AlertDialog. Confirming dismisses it before the progress
        // dialog starts and the open request is sent.
        val dialog = AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.lib_task_task_open_confirm_tips))
            .setCancelable(true)
            .setNegativeButton(activity.getString(R.string.cancel)
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(activity.getString(R.string.confirm)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                activity.startDialog(activity.getString(R.string.lib_task_please_wait))
                activity.presenter?.openTask(activity, activity.taskDetailVo.id, activity.dateTimeFormat.format(activity.taskDetailVo.startTime.toLong()), activity.dateTimeFormat.format(activity.taskDetailVo.endTime.toLong()))
            }.show()

        // getButton returns the buttons only after show(), so the all-caps styling has to be
        // changed afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isAllCaps = false
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
    }

    override fun onPressTodo() {
        // The urge request is sent only when CommonUtils.isFastRepeatClick(600) reports no fast
        // repeat, which keeps rapid taps from sending duplicate requests.
        if (!CommonUtils.isFastRepeatClick(600)) {
            activity.presenter?.taskUrging(activity, activity.currentTaskId, activity.dateTimeFormat.format(activity.taskDetailVo.startTime.toLong()), activity.dateTimeFormat.format(activity.taskDetailVo.endTime.toLong()))
        }
    }

    override fun onCopy() {
        // Copying needs no local checks and is left entirely to the activity.
        activity.goToCopyTask()
    }
}
