/*
 * Requests pages of member customers for a ticket selection and hands each result or error to the
 * attached view. A single page counter is shared by every call. A search resets it to 1, and a
 * follow-up load moves it forward by one. When a follow-up load fails, the counter steps back so
 * the same page is asked for again.
 */
package com.dallalix.teldatro.ui.fragment.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.lib_pos.fragment.ivew.ITicketListMemberView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.ticket.TicketApi;
import com.teldatro.api.ticket.TicketParamsSet;
import com.teldatro.event.membership.TicketMemberSelectEvent;
import com.teldatro.model.membership.TicketListMemberResult;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class TicketListMemberPresenter extends BaseMvpPresenter<ITicketListMemberView> {

	private int pageSize = 20;
	private int pageNum = 1;

	@Override
	public void initialize() {

	}

	public void getPosFaceCustomerList(HttpCycleContext cycleContext, TicketMemberSelectEvent ticketListSelectEvent, String searchKeyWord, boolean isSearched) {
		// Example: a search requests page 1, and two more loads request pages 2 and 3. If page 3
		// fails, the counter returns to 2, so the next load asks for page 3 again. A failed search
		// leaves the counter at 1.
		if (isSearched){
			pageNum = 1 ;
		}else{
			pageNum = pageNum + 1 ;
		}
		TicketApi.getInstance().getPosFaceCustomerList(TicketParamsSet.getPosFaceCustomerList(cycleContext,ticketListSelectEvent,searchKeyWord,pageNum),
				new OnResponseCallback2<TicketListMemberResult>() {
					@Override
					public void onSuccess(TicketListMemberResult data) {
						super.onSuccess(data);
						// Each view call is wrapped so that an exception from getView() or from
						// the view is printed and not thrown out of the network callback.
						try {
							getView().getPosFaceCustomerList(data,isSearched);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
					@Override
					public void onSuccessError(String key, String value) {
						super.onSuccessError(key, value);
						if (!isSearched) pageNum--;
						try {
							getView().getPosFaceCustomerListError(value);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
					@Override
					public void onFailure(int code, String errorMsg) {
						super.onFailure(code, errorMsg);
						if (!isSearched) pageNum--;
						try {
							getView().getPosFaceCustomerListFail(errorMsg);
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});
	}
}
