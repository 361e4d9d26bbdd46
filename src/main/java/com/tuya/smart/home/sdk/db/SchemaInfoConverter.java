/*
 * Converts a ProductBean.SchemaInfo to and from a JSON string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.ProductBean;

public class SchemaInfoConverter {
    public static ProductBean.SchemaInfo stringToBean(String data) {
        // Null or empty strings read as null, and a null bean is written as null, so absence
        // survives a round trip.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, ProductBean.SchemaInfo.class);
    }

    public static String beanToString(ProductBean.SchemaInfo bean) {
        if (bean == null) {
            return null;
        }

        return JSONObject.toJSONString(bean);
    }
}
