package com.pelrinex.foundationsdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.pelrinex.foundationsdk.log.PLVCommonLog;

/**
 * JSON of the live SDK's messages (Gson); a text that does not parse gives null.
 */
public class PLVGsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(Class<T> clazz, String json) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            PLVCommonLog.exception(e);
            return null;
        }
    }

    public static <T> T fromJson(Class<T> clazz, JsonElement json) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            PLVCommonLog.exception(e);
            return null;
        }
    }

    /** The object as compact JSON. */
    public static String toJsonSimple(Object object) {
        return GSON.toJson(object);
    }
}
