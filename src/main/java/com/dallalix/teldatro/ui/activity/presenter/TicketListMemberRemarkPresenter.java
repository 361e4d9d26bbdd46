/*
 * Sends a customer's new remark through TicketApi and reports the outcome to a
 * TicketListMemberRemarkView. Each of the three response-callback paths first runs the base
 * callback's own handling and then calls the matching view method: success, onSuccessError with a
 * code and message, or failure. View calls are wrapped, so an exception from the view is printed
 * rather than thrown back into the callback.
 */
package com.dallalix.teldatro.ui.activity.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.dallalix.teldatro.ui.activity.iview.TicketListMemberRemarkView;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.ticket.TicketApi;
import com.teldatro.api.ticket.TicketParamsSet;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

public class TicketListMemberRemarkPresenter extends BaseMvpPresenter<TicketListMemberRemarkView> {

    public void updateFaceCustomerRemark(HttpCycleContext context, String customerId, String remark) {
        // The request parameters are built from the cycle context, customer id and remark; the
        // String result is not read, only the fact that the success path was taken.
        TicketApi.getInstance().updateFaceCustomerRemark(TicketParamsSet.updateFaceCustomerRemark(context, customerId, remark), new OnResponseCallback2<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    getView().updateFaceCustomerRemark();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccessError(String code, String message) {
                super.onSuccessError(code, message);
                try {
                    getView().updateFaceCustomerRemarkError();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                try {
                    getView().updateFaceCustomerRemarkFail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initialize() {

    }
}
