/*
 * Converts a DpPower list to and from a JSON array string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.interior.device.bean.DpPower;

import java.util.ArrayList;
import java.util.List;

public class DpPowerListConverter {
    public static List<DpPower> stringToBeans(String data) {
        // Null or empty input yields a new empty list, never null.
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(data, DpPower.class);
    }

    public static String beansToString(List<DpPower> dpPowerList) {
        // A null list is written as "[]", which reads back as an empty list.
        return JSONObject.toJSONString(dpPowerList == null ? new ArrayList<>() : dpPowerList);
    }
}
