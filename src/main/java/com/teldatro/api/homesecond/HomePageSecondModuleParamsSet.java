/*
 * Builds request parameters for HomePageSecondModuleApi calls. Each static method starts from
 * getBaseParams for the given HttpCycleContext, adds its own body fields and returns the result.
 * Every method stores that object in the static params field inherited from BaseHttpParamsSet, so
 * a later call replaces the field; the returned value is the one to keep rather than the field.
 */
package com.teldatro.api.homesecond;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

public class HomePageSecondModuleParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams getDepartmentDeviceTableParams(HttpCycleContext httpCycleContext, int status, String deptName) {
        params = getBaseParams(httpCycleContext);

        // deptName goes in as given and status as an int, both as body parameters.
        params.addBodyParameter("deptName", deptName);
        params.addBodyParameter("status", status);

        return params;
    }

    public static OkHttpRequestParams getDevicesStatusList4AppParams(HttpCycleContext httpCycleContext, String deptId, int pageSize, int pageNumber, int type) {
        params = getBaseParams(httpCycleContext);

        params.addBodyParameter("deptId", deptId);
        params.addBodyParameter("type", type);

        return params;
    }
    /**
     * Sends the department id and name with its offline and total device counts, for example 3
     * offline out of 10 as offlineDevCount=3 and allDevCount=10.
     */
    public static OkHttpRequestParams getNotifyOneShopownerParams(HttpCycleContext httpCycleContext,String depId,String depName,int offlineDevCount,int allDevCount) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("depId", depId);
        params.addBodyParameter("depName", depName);
        params.addBodyParameter("offlineDevCount", offlineDevCount);
        params.addBodyParameter("allDevCount", allDevCount);
        return params;
    }

    /**
     * startTime and endTime are sent under the server's startDate and endDate keys, and pageSize
     * and pageNumber are always included.
     */
    public static OkHttpRequestParams getCountDetailLogsParams(HttpCycleContext httpCycleContext, String startTime, String endTime, int type, int pageSize, int pageNumber, String la) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("startDate", startTime);
        params.addBodyParameter("endDate", endTime);
        // A type of -1 means no status filter and leaves the status key out entirely, so type 2
        // sends status=2 while -1 sends nothing for status.
        if (type != -1) {
            params.addBodyParameter("status", type);
        }
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("pageNumber", pageNumber);
        return params;
    }

    public static OkHttpRequestParams getGetAccountInfoParams(HttpCycleContext httpCycleContext,String accountIdsJsonArray) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("startDate", accountIdsJsonArray);
        return params;
    }
}
