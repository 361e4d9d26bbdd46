/*
 * Callback contract for a presenter to deliver a project item and finish data, each with a success
 * flag.
 */
package com.teldatro.train.ui.project.view

import com.teldatro.model.train.NoticeData
import com.teldatro.model.train.ProjectStudy
import com.teldatro.ui.base.mvp.view.MvpView

interface IProjectDetailBaseView : MvpView {
    fun getProjectItem(projectDetail: ProjectStudy?, success: Boolean)

    fun getFinishData(bean: NoticeData?, success: Boolean)
}
