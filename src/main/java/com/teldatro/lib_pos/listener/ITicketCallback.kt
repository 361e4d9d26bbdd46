/*
 * Callbacks that pass a ticket with either its page index or a video download type.
 */
package com.teldatro.lib_pos.listener

import com.teldatro.model.ticket.TicketModel

interface ITicketCallback {

    /**
     *  获取查询到的deviceIdList
     */
    fun onGetDevicesIdList(ticketModel: TicketModel, pageIndex: Int)

    fun onStartDownloadVideo(ticketModel: TicketModel, type: Int)
}
