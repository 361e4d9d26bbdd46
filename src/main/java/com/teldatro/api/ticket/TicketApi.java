/*
 * Thin client for the ticket, expiry-date and camera member endpoints. Each method posts the given
 * form parameters to one fixed server path through the httpRequestLoader inherited from BaseApi
 * and reports back through the caller's callback. The parameter objects come from the
 * TicketParamsSet factories of the same name. The class is used as a single shared instance
 * obtained with getInstance().
 */
package com.teldatro.api.ticket;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.membership.TicketListMemberResult;
import com.teldatro.model.ticket.TicketJsonModel;
import com.teldatro.model.ungroup.ListNumberGoodsEx;

public class TicketApi extends BaseApi {

    private static volatile TicketApi ticketApi = null;

    /** Seconds added to a ticket's time to start its trace playback (traceStartPreTime of the trace settings). */
    public static int startTime;
    /** Seconds added to a ticket's end time to end its trace playback (traceEndPostTime of the trace settings). */
    public static int endTime;
    /** Seconds added to a member ticket's time to start its playback. */
    public static int member_startTime;

    private TicketApi() {

    }

    /**
     * Creates the instance on first use. The check and assignment run under the class lock, so
     * concurrent first calls still create only one TicketApi, and every call takes that lock
     * before returning the shared instance.
     */
    public static TicketApi getInstance() {
        synchronized (TicketApi.class) {
            if (ticketApi == null) {
                ticketApi = new TicketApi();
            }
        }
        return ticketApi;
    }


    public void getListNumber(OkHttpRequestParams requestParams, OnResponseCallback2<TicketJsonModel> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/listNumber/getListNumber", requestParams, onResponseCallback2);
    }

    public void getExpiryList(OkHttpRequestParams requestParams, OnResponseCallback2<String> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/api/business/pos/expiryDate/v1/searchExpiryDateRecord", requestParams, onResponseCallback2);
    }

    public void getListNumberGoods(OkHttpRequestParams requestParams, OnResponseCallback2<ListNumberGoodsEx> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/listNumberGoods/getListNumberGoods", requestParams, onResponseCallback2);
    }

    public void getIposList(OkHttpRequestParams requestParams, OnResponseCallback2<String> onResponseCallback2) {
        // This is the only call in this class that passes an extra leading false to the loader.
        httpRequestLoader.postFormParseRequest(false, "/shopweb-ipos/listNumber/getIposInfoList", requestParams, onResponseCallback2);
    }

    /**
     * Takes the plain OnResponseCallback rather than the typed OnResponseCallback2;
     * getSingleExpiry does the same.
     */
    public void getSingleInfo(OkHttpRequestParams requestParams, OnResponseCallback onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/iposTicket/getSingleInfo", requestParams, onResponseCallback2);
    }

    public void getVideoConfig(OkHttpRequestParams requestBuilder, OnResponseCallback2<String> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("api/business/pos/equipment/v1/findVideoConfigureByEnterpriseId", requestBuilder, onResponseCallback2);
    }

    public void getSingleExpiry(OkHttpRequestParams requestBuilder, OnResponseCallback onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/api/business/pos/expiryDate/getSingleInfo", requestBuilder, onResponseCallback2);
    }

    /** Members seen by the shop's cameras on a day, for the member tab of the ticket list. */
    public void getPosFaceCustomerList(OkHttpRequestParams requestParams, OnResponseCallback2<TicketListMemberResult> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/faceCustomer/getPosFaceCustomerList", requestParams, onResponseCallback2);
    }

    /**
     * Its parameters come from TicketParamsSet.updateFaceCustomerRemark: the member's
     * faceCustomerId and the new remark text.
     */
    public void updateFaceCustomerRemark(OkHttpRequestParams requestParams, OnResponseCallback2<String> onResponseCallback2) {
        httpRequestLoader.postFormParseRequest("/shopweb-ipos/faceCustomer/updateFaceCustomerRemark", requestParams, onResponseCallback2);
    }
}
