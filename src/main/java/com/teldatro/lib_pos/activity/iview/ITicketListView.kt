/*
 * Callback contract for ticket-list results: one list callback per ticket kind, detail callbacks
 * that return the caller's index and dialog flag unchanged, and a shared error callback.
 */
package com.teldatro.lib_pos.activity.iview

import com.teldatro.model.ticket.ExpiryDataModel
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ListNumberGoodsEx
import com.teldatro.ui.base.mvp.view.MvpView

interface ITicketListView: MvpView {
    fun onGetPosList(iposTickets: List<IposTicket>)
    fun onGetPos(iposTicket: IposTicket, selectedIndex: Int, isDialog: Boolean)
    fun onGetTicketList(listNumberExes: List<ListNumberGoodsEx>, isDown: Boolean)
    fun onGetTicket(listNumberEx: ListNumberGoodsEx, selectedIndex: Int, isDialog: Boolean)
    fun onGetExpiryDataList(list: List<ExpiryDataModel>)
    fun onGetExpiryData(expiryDataModel: ExpiryDataModel, selectedIndex: Int, isDialog: Boolean)
    fun onQueryError(msg: String?)

}
