/*
 * Callback contract for a presenter to deliver project info together with a success flag.
 */
package com.teldatro.train.ui.project.view

import com.teldatro.model.train.ProjectInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IProjectDetailInfoView : MvpView {
    fun getProjectInfo(bean: ProjectInfo?, isSuccess: Boolean)
}
