/*
 * Presenter bound to ITaskAgentView with no setup and no requests of its own.
 */
package com.teldatro.libtask.presenter

import com.teldatro.libtask.iview.ITaskAgentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskAgentPresenter : BaseMvpPresenter<ITaskAgentView>(){
    override fun initialize() {
    }
}
