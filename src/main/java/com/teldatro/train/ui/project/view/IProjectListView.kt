/*
 * Callback contract through which a presenter delivers a ProjectStudy list with a success flag.
 */
package com.teldatro.train.ui.project.view

import com.teldatro.model.train.ProjectStudy
import com.teldatro.ui.base.mvp.view.MvpView

interface IProjectListView : MvpView {
    fun getProject(projectList: List<ProjectStudy>?, isSuccess: Boolean)
}
