package com.teldatro.scheduling.presenter

import com.teldatro.scheduling.iview.ISchedulingSelectShiftSetPeriodView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Sends no requests, so initialize has nothing to prepare.
 */
class SchedulingSelectShiftSetPeriodPresenter : BaseMvpPresenter<ISchedulingSelectShiftSetPeriodView>() {
    override fun initialize() {
    }
}
