/*
 * Callbacks for a presenter to deliver a task list, a task's status result, and an exam count
 * status for one task.
 */
package com.teldatro.train.ui.project.view

import com.teldatro.model.train.ProjectTask
import com.teldatro.ui.base.mvp.view.MvpView

interface IProjectDetailTaskView : MvpView {
    fun getProjectTask(wrapList: List<ProjectTask>?, isSuccess: Boolean)

    fun projectTaskStatus(isSuccess: Boolean, msg: String?, task: ProjectTask)

    fun getExamCountStatus(status: Int?, examId: Int, task: ProjectTask)
}
