/*
 * Click callbacks from the store home list items back to the hosting screen; each delegate holds
 * one listener and forwards taps with the data of the tapped item.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.model.PlanMap
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device

interface HomeClickListener {
    fun onPhoneClick(num: String)

    fun onWebInfoClick(type: Int)

    fun onHeaderInfoClick(position: Int)

    fun onTodayCLick(list: MutableList<String>)

    fun onDeviceClick(deviceList: MutableList<Device>, position: Int)

    /**
     * The type is an integer chosen by the caller: AttendenceReportDelegate passes 10 from its
     * title row, and CommonModuleDelegate passes 21 from its abnormal row.
     */
    fun onFunctionClick(type: Int)

    fun onHeartMapClick()

    fun onShopNameClick()

    fun onCreditIntroduceClick()

    fun onTicketClick(ticketModel: TicketModel)

    fun onTicketRankHeadClick()

    fun onClickPlanView(position : Int, pictureList : MutableList<PlanMap>)

    fun onCommonModuleClick(moduleName: String)
}
