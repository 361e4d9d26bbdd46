/*
 * Callbacks for adding a describe entry, with success and failure carrying no data, plus an event
 * type list and an error that carries no message.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistAddBadEventView : MvpView {
    fun onAddDescribe()
    fun onAddDescribeError()
    fun onGetEventTypeList(blacklistTeamNatureBeans: List<BlackListSelectTypeModel>)
    fun onGetEventTypeListError()
}
