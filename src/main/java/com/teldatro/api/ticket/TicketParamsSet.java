/*
 * Builds the form parameters for the ticket list, expiry list, ticket detail, video configuration
 * and camera member calls made through TicketApi. Each factory starts from getBaseParams for the
 * cycle context, stores the result in the static params field it shares with every other factory
 * here, adds its fields, and returns that object. Optional text inputs that are blank are left out
 * entirely. Day strings are widened to full-day time bounds before they are sent.
 */
package com.teldatro.api.ticket;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.event.membership.TicketMemberSelectEvent;
import com.teldatro.utils.StringUtils;

public class TicketParamsSet extends BaseHttpParamsSet {
    public static OkHttpRequestParams getIposList(HttpCycleContext httpCycleContext, Integer pageNum, Integer pageSize, String deptId,
                                                  String startTime, String endTime, boolean isreturn, String phone) {
        // pageNum and pageSize are unboxed with intValue(), so a null for either throws
        // NullPointerException before anything is sent.
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageSize", pageSize.intValue());
        params.addBodyParameter("pageNum", pageNum.intValue());
        if (!StringUtils.isBlank(deptId))
            params.addBodyParameter("deptId", deptId);
        if (!StringUtils.isBlank(startTime)) {
            // Start and end days become whole-day bounds: startTime gets " 00:00:00" and endTime
            // gets " 23:59:59". A single day passed as both therefore covers that full day.
            params.addBodyParameter("startTime", startTime + " 00:00:00");
        }
        if (!StringUtils.isBlank(endTime)) {
            params.addBodyParameter("endTime", endTime + " 23:59:59");
        }
        // refund is always present, 1 when isreturn is true and 0 otherwise, so this filter can
        // never be left out.
        if (isreturn) {
            params.addBodyParameter("refund", 1);
        } else {
            params.addBodyParameter("refund", 0);
        }
        // The phone number is sent under the key "keyword".
        if (!StringUtils.isBlank(phone)) {
            params.addBodyParameter("keyword", phone);
        }
        return params;
    }

    public static OkHttpRequestParams getListNumber(HttpCycleContext httpCycleContext, int pageNum, int pageSize,
                                                    String listNum, String startTime, String endTime, String id) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("pageNum", pageNum);
        // The list number is trimmed, so " 123 " is sent as "123". The shop id below gets the "S_"
        // prefix, unlike in getExpiryList, which sends it raw.
        if (!StringUtils.isBlank(listNum))
            params.addBodyParameter("listNum", listNum.trim());
        if (!StringUtils.isBlank(startTime))
            params.addBodyParameter("startTime", startTime + " 00:00:00");
        if (!StringUtils.isBlank(endTime))
            params.addBodyParameter("endTime", endTime + " 23:59:59");
        if (!StringUtils.isBlank(id))
            params.addBodyParameter("id", "S_" + id);
        return params;
    }

    public static OkHttpRequestParams getExpiryList(HttpCycleContext httpCycleContext, int pageNum, int pageSize,
                                                    String listNum, String startTime, String endTime, String id) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageSize", pageSize);
        // Takes the same inputs as getListNumber, but this endpoint uses different keys:
        // pageNumber, expiryDateNo, stime, etime, and a raw depId without "S_".
        params.addBodyParameter("pageNumber", pageNum);
        if (!StringUtils.isBlank(listNum))
            params.addBodyParameter("expiryDateNo", listNum.trim());
        if (!StringUtils.isBlank(startTime))
            params.addBodyParameter("stime", startTime + " 00:00:00");
        if (!StringUtils.isBlank(endTime))
            params.addBodyParameter("etime", endTime + " 23:59:59");
        if (!StringUtils.isBlank(id))
            params.addBodyParameter("depId", id);
        return params;
    }

    public static OkHttpRequestParams getListNumberGoods(HttpCycleContext httpCycleContext, Integer listId) {
        params = getBaseParams(httpCycleContext);
        // A null listId throws NullPointerException at intValue(). The same holds for the Integer
        // ids in the next three factories.
        params.addBodyParameter("listId", listId.intValue());
        return params;
    }

    public static OkHttpRequestParams getSingleInfo(HttpCycleContext httpCycleContext, Integer id) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id.intValue());
        return params;
    }

    public static OkHttpRequestParams getSingleExpiry(HttpCycleContext httpCycleContext, Integer id) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("id", id.intValue());
        return params;
    }

    public static OkHttpRequestParams getVideoConfigParam(HttpCycleContext httpCycleContext, Integer enterpriseId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("enterpriseId", enterpriseId.intValue());
        return params;
    }

    /** The member filter (shop, day, type, gender, ages) with the typed keyword, 20 to a page. */
    public static OkHttpRequestParams getPosFaceCustomerList(HttpCycleContext httpCycleContext, TicketMemberSelectEvent event,
                                                             String keyword, int pageNum) {
        params = getBaseParams(httpCycleContext);
        // Page size is fixed at 20. With a null event, only paging and the keyword are sent. Each
        // event field is added only when it is not blank, so an empty gender or age bound leaves
        // that filter off.
        params.addBodyParameter("pageSize", 20);
        params.addBodyParameter("pageNum", pageNum);
        if (event != null) {
            if (!StringUtils.isBlank(event.getDepid()))
                params.addBodyParameter("deptId", event.getDepid());
            if (!StringUtils.isBlank(event.getDate()))
                params.addBodyParameter("date", event.getDate());
            if (!StringUtils.isBlank(event.getType()))
                params.addBodyParameter("type", event.getType());
            if (!StringUtils.isBlank(event.getGender()))
                params.addBodyParameter("gender", event.getGender());
            if (!StringUtils.isBlank(event.getMinAge()))
                params.addBodyParameter("minAge", event.getMinAge());
            if (!StringUtils.isBlank(event.getMaxAge()))
                params.addBodyParameter("maxAge", event.getMaxAge());
        }
        if (!StringUtils.isBlank(keyword))
            params.addBodyParameter("keyword", keyword.trim());
        return params;
    }

    public static OkHttpRequestParams updateFaceCustomerRemark(HttpCycleContext httpCycleContext, String faceCustomerId, String remark) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("faceCustomerId", faceCustomerId);
        params.addBodyParameter("remark", remark);
        return params;
    }
}
