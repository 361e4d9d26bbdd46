/*
 * Handles taps in the bottom more-menu dialog by comparing the tapped label with localized string
 * resources, so each match depends on the dialog showing exactly those texts. Some items open the
 * modify log or the submit screen, passing the activity's problem operate data under "data".
 * Others hand off to presenter calls or to activity methods. A label that matches no branch does
 * nothing.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import com.teldatro.libproblem.R
import com.teldatro.libproblem.widgets.NewBottomMoreDialog

class MoreDialogItemClickListener(private val activity: ProblemDetailNewActivity) : NewBottomMoreDialog.OnDialogClickListener {

    override fun onItemClick(name: String) {
        // Branches are tried in order, and the first equal label wins.
        when {
            name == activity.getString(R.string.str_reception_desk_modify_history_change) -> {
                val bundle = Bundle()
                bundle.putSerializable("data", activity.mProblemOperateData)
                activity.readyGo(ProblemModifyLogActivity::class.java, bundle)
            }
            name == activity.getString(R.string.problem_reclaim_commit) -> {
                val bundle = Bundle()
                // The "type" extra tells ProblemSubmitActivity which action this is; this branch
                // sends -1, and the terminate branch sends 9.
                bundle.putInt("type", -1)
                bundle.putSerializable("data", activity.mProblemOperateData)
                activity.readyGo(ProblemSubmitActivity::class.java, bundle)
            }
            name == activity.getString(R.string.delay_apply) -> {
                activity.presenter.extendCheck(activity, activity, activity.mProblemId)
            }
            name == activity.getString(R.string.problem_terminate) -> {
                val bundle = Bundle()
                bundle.putInt("type", 9)
                bundle.putSerializable("data", activity.mProblemOperateData)
                activity.readyGo(ProblemSubmitActivity::class.java, bundle)
            }
            name == activity.getString(R.string.problem_operate_forwarding) -> {
                //先判断当前是否有转发的流程在审核中
                activity.presenter.hasForwardReview(activity, activity, activity.mProblemId)
            }
            name == activity.getString(R.string.handler_to_change) -> {
                activity.changeHandlerDialog()
            }
            name == activity.getString(R.string.filemanage_delete) -> {
                activity.deleteCurrentPending()
            }
        }
    }
}
