/*
 * Converts a ShortCutBean to and from a JSON string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.ShortCutBean;

public class ShortcutBeanConverter {
    public static ShortCutBean stringToBean(String data) {
        // Null or empty strings parse to null, and a null bean is written as null, so absence is
        // kept both ways.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, ShortCutBean.class);
    }

    public static String beanToString(ShortCutBean bean) {
        if (bean == null) {
            return null;
        }

        return JSONObject.toJSONString(bean);
    }
}
