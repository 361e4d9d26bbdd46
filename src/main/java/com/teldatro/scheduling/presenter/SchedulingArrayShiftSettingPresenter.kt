/*
 * Presenter bound to ISchedulingArrayShiftSettingView; its initialize does nothing, and the class
 * sends no requests of its own.
 */
package com.teldatro.scheduling.presenter

import com.teldatro.scheduling.iview.ISchedulingArrayShiftSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SchedulingArrayShiftSettingPresenter : BaseMvpPresenter<ISchedulingArrayShiftSettingView>() {
    override fun initialize() {
    }
}
