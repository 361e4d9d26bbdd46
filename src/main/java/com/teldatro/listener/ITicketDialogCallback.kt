/*
 * Ticket dialog callback for switching tickets by type, index and id, and for viewing details.
 */
package com.teldatro.listener

import com.teldatro.model.ticket.TicketModel

interface ITicketDialogCallback {
    fun onSwitchTicket(type: Int, index: Int, id: Int)
    fun OnViewDetail(ticketModel: TicketModel)
}
