/*
 * Builds request params tied to an HTTP context, adding a ticket header unless the ticket is
 * blank.
 */
package com.teldatro.api.crm;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.utils.StringUtils;

public class BaseCrmParamsSet {

    protected static OkHttpRequestParams params;// OKhttp相关参数

    public static OkHttpRequestParams getBaseParams(HttpCycleContext mHttpContext, @Deprecated String ticket) {
        OkHttpRequestParams p = new OkHttpRequestParams(mHttpContext);
        if (!StringUtils.isBlank(ticket)) {
            p.addHeader("ticket", ticket);
        }
        // Each call replaces the shared static params, so the field holds only the most recent
        // build.
        params = p;
        return p;
    }
}
