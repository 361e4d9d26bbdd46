/*
 * Builds the shop business message query parameters. It starts from the base parameters, adds the
 * index and num body fields, stores the object in the inherited static params field and returns
 * it.
 */
package com.teldatro.api.datacenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class DataCenterParamsSet extends BaseHttpParamsSet {

    /**
     * 获取基本通知信息
     *
     * @param context
     * @param index
     * @param num
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams getShopBusinessMessagesListByUser(HttpCycleContext context, int index, int num) {
        params = BaseHttpParamsSet.getBaseParams(context);
        params.addBodyParameter("index", index);
        params.addBodyParameter("num", num);
        return params;
    }
}
