/*
 * Groups the attendance sign-in HTTP calls behind one lazily created shared instance. Each method
 * hands three things to the inherited httpRequestLoader as a form POST: a fixed endpoint path or
 * address, the caller's prebuilt form parameters and a callback. The callback's type decides how
 * the result is delivered. The methods keep no state of their own, so callers build the parameters
 * first and then pick the method for the endpoint. The sign-in snapshot calls add a fixed timeout,
 * and the questionnaire call picks its address from the app variant and the stored base URL.
 */
package com.teldatro.api.sign;

import android.content.Context;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.sign.AttendaceDetailsEntity;
import com.teldatro.model.sign.AttendanceStatisticsEntity;
import com.teldatro.model.sign.AttendanceStatisticsHeadEntity;
import com.teldatro.model.sign.HealthStateBean;
import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.result.CommonObj;
import com.teldatro.result.GetLocationShopResultBean;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.VersionUtil;

public class SignApi extends BaseApi {
    /**
     * Timeout handed to the loader by the two WithTimeOut calls, 10 * 1000 = 10000. Every other
     * call here uses the loader overload without a timeout argument.
     */
    public static final int TIME_OUT_SIGN_SNAP_SHOP = 10 * 1000;

    private SignApi() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates INSTANCE, only on the
     * first getInstance call. Class initialization is thread-safe without explicit locking.
     */
    private static class SignApiHolder {
        private static final SignApi INSTANCE = new SignApi();
    }

    public static final SignApi getInstance() {
        return SignApiHolder.INSTANCE;
    }

    /**
     * 调用抓拍接口
     */
    public void snapshot(OkHttpRequestParams params,
                         OnResponseCallback<ShakeCheckEntity> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-device/devices/snapshotByHand", params, callback);
    }

    /**
     * Uses the same endpoint and form as the overload above, so callers holding an
     * OnResponseCallback2 can use it. Only the callback type differs, and Java overload resolution
     * picks the matching loader method.
     */
    public void snapshot(OkHttpRequestParams params,
                         OnResponseCallback2<ShakeCheckEntity> callback) {
        httpRequestLoader.postFormParseRequest("teldatro-device/devices/snapshotByHand", params, callback);
    }

    /**
     * 签到时调用抓拍。
     */
    public void snapshotWithTimeOut(OkHttpRequestParams params,
                                    OnResponseCallback<ShakeCheckEntity> callback) {
        // Same snapshot endpoint as the two overloads above, but this call passes
        // TIME_OUT_SIGN_SNAP_SHOP as the timeout argument.
        httpRequestLoader.postFormParseRequest("teldatro-device/devices/snapshotByHand", params, TIME_OUT_SIGN_SNAP_SHOP, callback);
    }

    /**
     * 调用萤石抓图功能
     */
    public void snapEZshotWithTimeOut(OkHttpRequestParams params, StringHttpRequestCallback callback) {
        // Unlike the other calls, this targets a full external address rather than a service path.
        // It delivers the raw response string to a StringHttpRequestCallback, with the same fixed
        // timeout.
        httpRequestLoader.postFormParseRequest("https://open.ys7.com/api/lapp/device/capture?", params, TIME_OUT_SIGN_SNAP_SHOP, callback);
    }

    /**
     * 更新speed中 工作记录。
     */
    public void updateSignInfoRequest(OkHttpRequestParams params,
                                      OnResponseCallback<CommonObj> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/sign/updateSignInfo", params, callback);
    }

    /**
     * 签到服务
     */
    public void signToServiceRequest(OkHttpRequestParams params,
                                     OnResponseCallback<CommonObj> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/sign/signIn", params, callback);
    }

    /**
     * 加载人员考勤
     */
    public void doGetUserAttendancesRequest(OkHttpRequestParams params,
                                            OnResponseCallback<AttendanceStatisticsEntity> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/config/getUserAttendances", params, callback);

    }

    /**
     * 获取人员考勤的总体参数
     */
    public void doGetTotalUserAttendancesStatusRequest(OkHttpRequestParams params,
                                                       OnResponseCallback<AttendanceStatisticsHeadEntity> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/config/getTotalUserAttendancesStatus", params, callback);

    }

    /**
     * 加载附近门店
     */
    public void doLocationShopRequest(OkHttpRequestParams params,
                                      OnResponseCallback<GetLocationShopResultBean> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro-organize/departments/getNearbyShops", params, callback);
    }

    /**
     * 加载service table view的list
     */
    public void doGetShiftSignShowRequest(OkHttpRequestParams params,
                                          OnResponseCallback2<AttendaceDetailsEntity> callback) {
        httpRequestLoader.postFormParseRequest("/teldatro/attendance/apply/getShiftSignShow", params, callback);
    }
    /**
     * 签到问卷请求
     */
    public void doGetTrainingQuestionnaireRule(Context context, OkHttpRequestParams params,
                                               OnResponseCallback<HealthStateBean> callback) {
        // The path depends on two checks. When isOpretail is true, the value stored under
        // BaseUrlKey is searched for a specific host: a match keeps the relative path, and any
        // other stored base URL sends the request to a fixed absolute address instead.
        if (VersionUtil.getInstance(context).isOpretail()) {
            // Read from the login preferences on every call, not cached in this class.
            final String urlKey = LoginUtils.getSPContentForKey(context, "BaseUrlKey");
            if (urlKey.contains("203.0.113.10")) {
                httpRequestLoader.postFormParseRequest("api/business/oa/training/v1/getTrainingQuestionnaireRule", params, callback);
            } else {
                httpRequestLoader.postFormParseRequest("http://203.0.113.20:8082/api/business/oa/training/v1/getTrainingQuestionnaireRule", params, callback);
            }
        } else {
            // Variants where isOpretail is false always use the relative path, the same one used
            // in the matching-host case.
            httpRequestLoader.postFormParseRequest("api/business/oa/training/v1/getTrainingQuestionnaireRule", params, callback);
        }

    }

    /**
     * The result arrives as an unparsed string through StringHttpRequestCallback instead of a
     * parsed bean.
     */
    public void saveSignShare(Context context, OkHttpRequestParams params, StringHttpRequestCallback callback) {
        httpRequestLoader.postFormParseRequest("teldatro/attendance/sign/saveSignShare", params, callback);
    }
}
