package com.teldatro.scheduling.presenter

import com.teldatro.scheduling.iview.ISchedulingMyAttendanceInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * No setup happens in initialize; this presenter sends no requests.
 */
class SchedulingMyAttendanceInfoPresenter : BaseMvpPresenter<ISchedulingMyAttendanceInfoView>() {
    override fun initialize() {
    }
}
