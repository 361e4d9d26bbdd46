/*
 * Converts a GroupBean list to and from a JSON array string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupBeanConverter {
    public static List<GroupBean> stringToGroupBeans(String data) {
        // Null or empty input yields a new empty list, never null.
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(data, GroupBean.class);
    }

    public static String groupBeansToString(List<GroupBean> groupBeans) {
        // A null list is written as "[]", which reads back as an empty list.
        return JSONObject.toJSONString(groupBeans == null ? new ArrayList<>() : groupBeans);
    }
}
