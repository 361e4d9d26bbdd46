package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackRemindModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistArriveRemindView : MvpView {
    /**
     * Same status pair as IBlacklistRemindSettingView, without the off callbacks; the model is
     * null when the user has no setting yet.
     */
    fun getStatus(bean: BlackRemindModel?)
    fun getStatusError()
}
