/*
 * View callbacks for two loads: PosModel lists arrive through separate refresh and load callbacks
 * or an error string, and one MemberShipTicketPricesModel arrives on its own or as an error
 * string.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberShipTicketPricesModel
import com.teldatro.model.ungroup.PosModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipPurchaseRecordView : MvpView {

    fun getLastCommodityRefresh(posModels: List<PosModel>)

    fun getLastCommodityLoad(posModels: List<PosModel>)

    fun getLastCommodityError(error: String)

    fun getTicketRecords(memberShipTicketPricesModels: MemberShipTicketPricesModel)

    fun getTicketRecordsError(error: String)
}
