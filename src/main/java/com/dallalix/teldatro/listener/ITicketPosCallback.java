/*
 * Callbacks for actions on a ticket list row, each given the row position. All but the image click
 * also pass the TicketModel.
 */
package com.dallalix.teldatro.listener;

import com.teldatro.model.ticket.TicketModel;

public interface ITicketPosCallback {
    void onDelete(int pos,TicketModel model);
    void onItemClicked(int pos,TicketModel model);
    void onImageClicked(int pos);
    void onDownloadListClicked(int pos, TicketModel model);
    void onDownloadClicked(int pos, TicketModel model);
}
