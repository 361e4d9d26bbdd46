/*
 * Holds a device mac and type, defaulting to empty strings, and builds an instance from JSON
 * through GsonUtils.fromJson using a TypeToken type.
 */
package com.teldatro.model.ungroup;

import com.google.gson.reflect.TypeToken;
import com.teldatro.utils.GsonUtils;

import java.lang.reflect.Type;

public class DeviceMacEntity extends DataBaseEntity {

    public String mac = "";
    public String type = "";

    public static DeviceMacEntity stringToBean(String jsonStr){
        Type objectType = new TypeToken<DeviceMacEntity>() {
        }.getType();
        return GsonUtils.fromJson(jsonStr,objectType);
    }

}
