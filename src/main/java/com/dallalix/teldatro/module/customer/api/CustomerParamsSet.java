/*
 * Builds the request parameters for the customer-service login call, adding userId to the shared
 * base parameters.
 */
package com.dallalix.teldatro.module.customer.api;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.lorletia.business.data.net.base.BaseHttpParamsSet;

public class CustomerParamsSet extends BaseHttpParamsSet {


    public static OkHttpRequestParams getToken(HttpCycleContext context, String userId){
        // params is a static field inherited from BaseHttpParamsSet, so each call overwrites it
        // with getBaseParams' result and returns that same object.
        params = getBaseParams(context);
        params.addBodyParameter("userId", userId);
        return params;
    }


}
