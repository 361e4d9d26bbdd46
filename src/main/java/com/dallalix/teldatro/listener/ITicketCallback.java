/*
 * Callback reporting, with the ticket and its list position, a video download start or a device-id
 * list request.
 */
package com.dallalix.teldatro.listener;

import com.teldatro.model.ticket.TicketModel;

public interface ITicketCallback {
    void onStartDownloadVideo(TicketModel ticketModel, int pos);
    void onGetDevicesIdList(TicketModel ticketModel, int pos);
}
