/*
 * Builds parameters for attachment records: the base parameters from getBaseParams plus
 * attachmentIds, sent as the single string the caller supplies.
 */
package com.teldatro.api.openshop;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

/**
 * 请求参数配置
 */
public class OpenShopParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams attachRecordParams(HttpCycleContext context,String ids) {
        params = getBaseParams(context);
        params.addBodyParameter("attachmentIds",ids);
        return params;
    }
}
