/*
 * Converts a StandSchema to and from a JSON string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.StandSchema;

public class StandardSchemaConverter {
    public static StandSchema stringToUiInfo(String data) {
        // Null or empty strings parse to null, and a null schema is written as null, so absence is
        // kept both ways.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, StandSchema.class);
    }

    public static String uiInfoToString(StandSchema schema) {
        if (schema == null) {
            return null;
        }

        return JSONObject.toJSONString(schema);
    }
}
