package com.teldatro.scheduling.presenter

import com.teldatro.scheduling.iview.ISchedulingMainView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Makes no requests of its own; initialize needs no setup.
 */
class SchedulingMainPresenter : BaseMvpPresenter<ISchedulingMainView>() {
    override fun initialize() {
    }
}
