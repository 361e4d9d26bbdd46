/*
 * Presenter for the marking screen, with an empty initialize, so it has only BaseMvpPresenter's
 * behaviour.
 */
package com.teldatro.lib_ai_mark_photo.presenter

import com.teldatro.lib_ai_mark_photo.iview.ITaskThanMarkView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TaskThanMarkPresenter : BaseMvpPresenter<ITaskThanMarkView>() {

    override fun initialize() {

    }
}
