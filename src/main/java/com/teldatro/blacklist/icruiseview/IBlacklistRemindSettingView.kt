/*
 * Callbacks for switching a remind off and for reading its status as a non-null BlackRemindModel.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackRemindModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistRemindSettingView : MvpView {
    fun off()
    fun offError()
    fun getStatus(bean: BlackRemindModel)
    fun getStatusError()
}
