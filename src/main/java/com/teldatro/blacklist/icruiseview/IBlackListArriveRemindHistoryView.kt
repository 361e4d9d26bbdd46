/*
 * Delivers BlackListModel lists to a view through separate load and refresh callbacks, with one
 * error callback that carries no detail.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlackListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlackListArriveRemindHistoryView : MvpView {
    fun getHistoryLoad(list: List<BlackListModel>)
    fun getHistoryRefresh(list: List<BlackListModel>)
    fun getHistoryError()
}
