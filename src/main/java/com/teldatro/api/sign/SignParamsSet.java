/*
 * Assembles form parameters for the sign-in, attendance, nearby-shop and shift queries. Each
 * builder starts from getBaseParams, writes into the static params field inherited from
 * BaseHttpParamsSet and returns it, so that field always holds the most recently built set.
 * Optional values are added only when present, with -1 or blank strings treated as absent.
 */
package com.teldatro.api.sign;

import android.content.Context;
import android.text.TextUtils;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.utils.EmojiFilter;
import com.teldatro.utils.StringUtils;

public class SignParamsSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams signInRequest(Context context,
                                                    HttpCycleContext cycleContext, String address,
                                                    String longitude, String latitude,
                                                    String describe, String picsIds, int depId,String signUrl,String facePicture,int isFacePicture,String fieldSignNotifyUserIds) {
        params = getBaseParams(cycleContext);
        // The address is optional and skipped when blank, while longitude and latitude are added
        // unconditionally.
        if (!StringUtils.isBlank(address)) {
            params.addBodyParameter("address", address);
        }
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        // 0 is accepted as a department id; only negative values, such as -1, leave depId out.
        if (depId > -1) {
            params.addBodyParameter("depId", depId);
        }
        // EmojiFilter converts the text first and the result is then trimmed, so the server gets
        // the filtered, trimmed text.
        if (!TextUtils.isEmpty(describe)) {
            describe = EmojiFilter.convertToMsg(describe);
            params.addBodyParameter("describe", describe.trim());
        }

        // picsIds wins whenever it is non-null, even if empty. signUrl is sent only when picsIds
        // is null and signUrl is non-empty.
        if (picsIds != null) {
            params.addBodyParameter("picsIds", picsIds);
        }else {
            if (!TextUtils.isEmpty(signUrl)){
                params.addBodyParameter("signUrl", signUrl);
            }
        }
        // The device id from DeviceUtils is attached to every sign-in request.
        params.addBodyParameter("uuid", DeviceUtils.getDeviceIdNew());
        if (!StringUtils.isBlank(facePicture)) {
            params.addBodyParameter("facePicture", facePicture);
        }
        // Sent whatever its value, unlike facePicture, which is skipped when blank.
        params.addBodyParameter("isFacepicture", isFacePicture);
        // For example, "12,34," is sent as "12,34".
        if (!StringUtils.isBlank(fieldSignNotifyUserIds)) {
            // drop the trailing separator
            params.addBodyParameter("fieldSignNotifyUserIds", fieldSignNotifyUserIds.substring(0, fieldSignNotifyUserIds.length() - 1));
        }

        return params;
    }

    public static OkHttpRequestParams getUserAttendancesParams(HttpCycleContext context, String corpId, String startdate, String enddate, int pageSize, int pageNumber) {
        params = getBaseParams(context);
        params.addBodyParameter("organizeIds", corpId);
        params.addBodyParameter("startDate", startdate);
        params.addBodyParameter("stopDate", enddate);
        // A value of -1 for pageNumber or pageSize omits that field; any other value, including 0,
        // is sent.
        if (pageNumber != -1) {
            params.addBodyParameter("pageNumber", pageNumber);
        }
        if (pageSize != -1) {
            params.addBodyParameter("pageSize", pageSize);
        }
        return params;
    }

    public static OkHttpRequestParams getLocationShopParams(HttpCycleContext context, String latitude, String logitude, String radius) {
        params = getBaseParams(context);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("longitude", logitude);
        if (!StringUtils.isBlank(radius)) {
            params.addBodyParameter("radius", radius);
        }
        // Paging is fixed at page 1 with size 1000, whatever the caller passes.
        params.addBodyParameter("pageNumber", 1);
        params.addBodyParameter("pageSize", 1000);

        return params;
    }

    public static OkHttpRequestParams getShiftSignShowParams(HttpCycleContext context, String starttime, String endtime) {
        params = getBaseParams(context);
        params.addBodyParameter("startTime", starttime);
        // The end time goes out under the name afterTime, not endTime.
        params.addBodyParameter("afterTime", endtime);
        return params;
    }


    public static OkHttpRequestParams getRemarkTag(HttpCycleContext context) {
        params = getBaseParams(context);

        return params;
    }

    public static OkHttpRequestParams getLimitTimes(HttpCycleContext context) {
        params = getBaseParams(context);

        return params;
    }

}
