/*
 * Builds form parameters for the apply-user query and the work-record confirmation. Each builder
 * starts from the shared base parameters and writes into the inherited static params field, which
 * it then returns.
 */
package com.teldatro.api.sign;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.StringUtils;

public class SignApplyParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getApplyUsersRequest(HttpCycleContext context, int applyType, int type, String starttime, String endtime) {
        params = getBaseParams(context);
        params.addBodyParameter("applyType", applyType);
        // Start and end times are sent only for applyType 66, and only when non-empty. Other apply
        // types never carry them.
        if (applyType == 66) {
            if (!StringUtils.isEmpty(starttime)) {
                params.addBodyParameter("startTime", starttime);
            }
            if (!StringUtils.isEmpty(endtime)) {
                params.addBodyParameter("endTime", endtime);
            }
        }
        params.addBodyParameter("isNew", 1);
        // A type of -1 means no type filter, so the field is left out.
        if (type != -1) {
            params.addBodyParameter("type", type);
        }
        return params;
    }

    public static OkHttpRequestParams confirmWorkRecord(HttpCycleContext context) {
        params = getBaseParams(context);
        return params;
    }
}
