/*
 * Singleton client for the attendance shift and config endpoints: group and template lists, saving
 * and deleting templates, adding and deleting shift groups, the caller's own group and a
 * group-membership check. Every method posts parameters built by SchedulingParamSet to a fixed
 * path through the inherited httpRequestLoader. The callback type decides how a reply is handled:
 * OnResponseCallback2 variants name the bean the response is parsed into, while the others pass a
 * raw OnResponseCallback with no type argument.
 */
package com.teldatro.api.scheduling;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.scheduling.AttendanceGroupDetailBean;
import com.teldatro.model.scheduling.AttendanceGroupListBean;
import com.teldatro.model.scheduling.ShiftsListBean;

public class SchedulingApi extends BaseApi {

    private static volatile SchedulingApi schedulingApi = null;

    private SchedulingApi() {

    }

    /**
     * Creates the single instance lazily under the class lock, which is taken on every call.
     */
    public static SchedulingApi getInstance() {
        synchronized (SchedulingApi.class) {
            if (schedulingApi == null) {
                schedulingApi = new SchedulingApi();
            }
        }
        return schedulingApi;
    }

    /**
     * The response is parsed into AttendanceGroupListBean for the callback; getNewTemplate and
     * getMyShiftGroup do the same with their own bean types.
     */
    public void getShiftGroupByDirector(OkHttpRequestParams okHttpRequestParams, OnResponseCallback2<AttendanceGroupListBean> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/shift/getShiftGroupByDirector", okHttpRequestParams, onResponseCallback);
    }

    public void getNewTemplate(OkHttpRequestParams okHttpRequestParams, OnResponseCallback2<ShiftsListBean> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/shift/getNewTemplate", okHttpRequestParams, onResponseCallback);
    }

    /**
     * Takes the raw OnResponseCallback with no type argument, as do addShiftGroup,
     * deleteNewTemplate, delShiftGroup and userIsGroup.
     */
    public void saveNewTemplate(OkHttpRequestParams okHttpRequestParams, OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest("teldatro/attendance/shift/saveNewTemplate", okHttpRequestParams, onResponseCallback);
    }

    public void addShiftGroup(OkHttpRequestParams okHttpRequestParams, OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest("teldatro/attendance/shift/addShiftGroup", okHttpRequestParams, onResponseCallback);
    }

    public void deleteNewTemplate(OkHttpRequestParams okHttpRequestParams, OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest("teldatro/attendance/shift/deleteNewTemplate", okHttpRequestParams, onResponseCallback);
    }

    public void delShiftGroup(OkHttpRequestParams okHttpRequestParams, OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest("teldatro/attendance/shift/delShiftGroup", okHttpRequestParams, onResponseCallback);
    }

    public void getMyShiftGroup(OkHttpRequestParams okHttpRequestParams, OnResponseCallback2<AttendanceGroupDetailBean> onResponseCallback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/config/getMyShiftGroup", okHttpRequestParams, onResponseCallback);
    }

    public void userIsGroup(OkHttpRequestParams okHttpRequestParams, OnResponseCallback onResponseCallback) {
        httpRequestLoader.postFormParseRequest("teldatro/attendance/config/userIsGroup", okHttpRequestParams, onResponseCallback);
    }
}
