/*
 * Receives a plan's task list, a relearn update result, and an exam's count status with its ids.
 */
package com.teldatro.train.ui.plan.view

import com.teldatro.model.train.TrainTaskDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface TrainPlanTaskView : MvpView {

    fun getTaskList(detail: TrainTaskDetail?, isSuccess: Boolean)
    fun updateRelearnStatus(success: Boolean)

    fun getExamCountStatus(status: Int?, examId: Int, paperId: Int, planTaskId: Int)

}
