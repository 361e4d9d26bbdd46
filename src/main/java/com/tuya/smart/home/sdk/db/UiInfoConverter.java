/*
 * Converts a UiInfo to and from a JSON string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.UiInfo;

public class UiInfoConverter {
    public static UiInfo stringToUiInfo(String data) {
        // Null or empty strings parse to null, and a null UiInfo is written as null, so absence is
        // kept both ways.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, UiInfo.class);
    }

    public static String uiInfoToString(UiInfo uiInfo) {
        if (uiInfo == null) {
            return null;
        }

        return JSONObject.toJSONString(uiInfo);
    }
}
