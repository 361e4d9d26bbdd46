package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * One goods line of a POS ticket. Its members come with the view that shows it
 * (widget.ticket.TicketProductView, not in the sources yet).
 */
class IposGoods : Serializable
