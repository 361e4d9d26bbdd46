/*
 * Callbacks through which TicketListPresenter hands ticket data back to the screen: whole lists
 * with a flag telling a refresh from an appended page, a single reloaded item with its list
 * position, and a failure message.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.IposTicket;
import com.teldatro.model.ungroup.ListNumberGoodsEx;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

public interface ITicketListView extends MvpView {

    void getDataModel(List<TicketModel> dataList, boolean down);

    void onQueryError(String message);

    void onGetTicketList(List<ListNumberGoodsEx> ticketModelList, boolean action);

    void onGetPosList(List<IposTicket> ticketList, boolean action);

    void onGetPos(IposTicket iposTicket, int position, boolean isSuccess);

    void onGetTicket(ListNumberGoodsEx goods, int position, boolean isSuccess);
}
