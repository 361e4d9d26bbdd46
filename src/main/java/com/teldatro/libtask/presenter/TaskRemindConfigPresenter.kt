/*
 * Presenter for ITaskRemindConfigView; initialize is empty and it makes no requests.
 */
package com.teldatro.libtask.presenter

import com.teldatro.libtask.iview.ITaskRemindConfigView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskRemindConfigPresenter : BaseMvpPresenter<ITaskRemindConfigView>() {
    override fun initialize() {

    }
}
