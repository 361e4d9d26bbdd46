/*
 * Binds ITaskConfigView to the MVP base without adding any requests or state.
 */
package com.teldatro.libtask.presenter

import com.teldatro.libtask.iview.ITaskConfigView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskConfigPresenter : BaseMvpPresenter<ITaskConfigView>() {
    override fun initialize() {}
}
