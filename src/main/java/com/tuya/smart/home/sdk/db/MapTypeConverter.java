/*
 * Converts a String-to-Object map to and from a JSON object string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

public class MapTypeConverter {
    public static Map<String, Object> stringToMap(String data) {
        // Null or empty input gives a new empty HashMap rather than null.
        if (TextUtils.isEmpty(data)) {
            return new HashMap<>();
        }
        // The anonymous TypeReference subclass keeps the generic map type for fastjson at runtime.
        return JSON.parseObject(data, new TypeReference<HashMap<String, Object>>() {
        });
    }

    public static String mapToString(Map<String, Object> map) {
        // A null map is written as "{}".
        return JSONObject.toJSONString(map == null ? new HashMap<>() : map);
    }
}
