/*
 * AlarmPresenter.handleAlarm reaches these only when the attached view implements this interface.
 */
package com.teldatro.libalarm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IAlarmView : MvpView {
    fun handleAlarmSuccess()
    fun handleAlarmError(errorMsg: String?)
}
