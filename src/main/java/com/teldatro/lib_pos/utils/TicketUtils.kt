/*
 * Converts POS tickets, coupon number records and expiry records into the common TicketModel type,
 * and builds a one-device playback request for a ticket. Each parse method maps items one-to-one,
 * in input order, through a matching TicketModel constructor overload. parseDeviceModel sets a
 * playback window around the ticket time.
 */
package com.teldatro.lib_pos.utils

import com.teldatro.model.ticket.ExpiryDataModel
import com.teldatro.model.ticket.TicketModel
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.ListNumberGoodsEx
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

object TicketUtils {

    /**
     * pos小票实体转换
     */
    fun parsePosModel(iposTickets: List<IposTicket>): List<TicketModel> {
        val ticketModels = mutableListOf<TicketModel>()
        // Order is kept, and an empty input gives an empty list.
        for (iposTicket in iposTickets) {
            ticketModels.add(TicketModel(iposTicket))
        }
        return ticketModels
    }

    /**
     * 赠券小票实体转换
     */
    fun parseTicketModel(listNumberExes: List<ListNumberGoodsEx>): List<TicketModel> {
        val ticketModels = mutableListOf<TicketModel>()
        for (listNumberGoodsEx in listNumberExes) {
            ticketModels.add(TicketModel(listNumberGoodsEx))
        }
        return ticketModels
    }

    /**
     * 临期商品实体转换
     */
    fun parseExpiryModel(models: MutableList<ExpiryDataModel>): List<TicketModel> {
        val ticketModels = mutableListOf<TicketModel>()
        for (expiryDataModel in models) {
            ticketModels.add(TicketModel(expiryDataModel))
        }
        return ticketModels
    }

    /**
     * 构建设备实体
     */
    fun parseDeviceModel(
        ticketModel: TicketModel, startTimeOffset: Int, endTimeOffset: Int
    ): MutableList<Device> {

        val devices = mutableListOf<Device>()

        val device = Device()
        device.id = ticketModel.deviceId.toString()
        device.status = 1
        // A ticket with a record and a non-blank record URL plays that recording with the fixed
        // type code. Otherwise the ticket's own third-party type is used and url stays unset.
        if (ticketModel.hasRecord() && !StringUtils.isBlank(ticketModel.recordUrl)) {
            device.thirdpartType = "2333"
            device.url = ticketModel.recordUrl
        } else {
            device.thirdpartType = ticketModel.thirdpartType.toString()
        }
        // The start offset is negated and the end offset is not. For example, offsets 30 and 60
        // give a window from 30 seconds before the ticket time to 60 seconds after it.
        device.playStartTime =
            DateChangeUtils.addSecond(ticketModel.ticketTime, -startTimeOffset)
        device.playEndTime = DateChangeUtils.addSecond(ticketModel.ticketTime, endTimeOffset)

        devices.add(device)

        return devices
    }
}
