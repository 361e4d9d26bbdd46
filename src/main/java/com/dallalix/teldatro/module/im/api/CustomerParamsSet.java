/*
 * Builds the form parameters for the token request by taking the common base parameters for the
 * given request context and adding the user id as a body field.
 */
package com.dallalix.teldatro.module.im.api;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.lorletia.business.data.net.base.BaseHttpParamsSet;

public class CustomerParamsSet extends BaseHttpParamsSet {
    public static OkHttpRequestParams getToken(final HttpCycleContext context, final String userId){
        params = getBaseParams(context);
        params.addBodyParameter("userId",userId);
        return params;
    }
}
