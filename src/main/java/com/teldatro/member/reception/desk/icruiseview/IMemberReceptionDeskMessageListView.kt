/*
 * MVP view contract for a ReceptionDeskMessage list, with Load and Refresh success callbacks that
 * share one no-argument error callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.ReceptionDeskMessage
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskMessageListView : MvpView {
    fun getPushInfoLoad(list: List<ReceptionDeskMessage>?)
    fun getPushInfoRefresh(list: List<ReceptionDeskMessage>?)
    fun getPushInfoError()
}
