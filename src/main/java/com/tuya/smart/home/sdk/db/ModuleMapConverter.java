/*
 * Converts a DeviceRespBean.ModuleMap to and from a JSON string with fastjson.
 */
package com.tuya.smart.home.sdk.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

public class ModuleMapConverter {
    public static DeviceRespBean.ModuleMap stringToModuleMap(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return JSON.parseObject(data, DeviceRespBean.ModuleMap.class);
    }

    public static String moduleMapToString(DeviceRespBean.ModuleMap moduleMap) {
        if (moduleMap == null) {
            return null;
        }

        return JSONObject.toJSONString(moduleMap);
    }
}
