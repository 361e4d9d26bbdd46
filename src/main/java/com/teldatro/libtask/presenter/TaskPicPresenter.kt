/*
 * Binds ITaskPicView to the MVP base with an empty initialize and no requests.
 */
package com.teldatro.libtask.presenter

import com.teldatro.libtask.iview.ITaskPicView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskPicPresenter : BaseMvpPresenter<ITaskPicView>() {
    override fun initialize() {

    }
}
