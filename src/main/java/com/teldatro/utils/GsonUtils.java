package com.teldatro.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning beans into JSON and back. Parse errors reach the caller as Gson
 * throws them; a null string gives null.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULLS = new GsonBuilder().serializeNulls().create();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Like toJson, but null fields are written as null instead of being left out. */
    public static String toJsonWithNulls(Object object) {
        return GSON_WITH_NULLS.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
