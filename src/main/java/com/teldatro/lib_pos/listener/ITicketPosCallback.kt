/*
 * Click and delete events from ticket items, each with the item index; all but image clicks also
 * pass the ticket model.
 */
package com.teldatro.lib_pos.listener

import com.teldatro.model.ticket.TicketModel

interface ITicketPosCallback {

    fun onItemClicked(index: Int, ticketModel: TicketModel)

    fun onImageClicked(index: Int)

    fun onDownloadListClicked(index: Int, ticketModel: TicketModel)

    fun onDownloadClicked(index:Int, ticketModel:TicketModel)

    fun onDelete(index: Int, ticketModel:TicketModel)
}
