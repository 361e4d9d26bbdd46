package com.teldatro.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers: beans go to JSON and back through Gson (objectToJson / jsonToBean); lists, maps
 * and single values are read with fastjson, so whole numbers stay Integer or Long.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /** The bean the JSON describes; null for a null or empty string. */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    /** The elements of a JSON array; empty for a null or empty string. */
    public static List<Object> jsonToList(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyList();
        }
        JSONArray array = JSON.parseArray(json);
        return array == null ? Collections.<Object>emptyList() : array;
    }

    /** The members of a JSON object; empty for a null or empty string. */
    public static Map<String, Object> json2Map(String json) {
        if (json == null || json.isEmpty()) {
            return Collections.emptyMap();
        }
        JSONObject object = JSON.parseObject(json);
        return object == null ? Collections.<String, Object>emptyMap() : object;
    }

    /**
     * The value under key of a JSON object given as a string, a map or a bean; null when there
     * is none.
     */
    public static Object getJsonValue(Object json, String key) {
        if (json == null || key == null) {
            return null;
        }
        if (json instanceof Map) {
            return ((Map<?, ?>) json).get(key);
        }
        Object parsed = json instanceof String ? JSON.parse((String) json) : JSON.toJSON(json);
        return parsed instanceof Map ? ((Map<?, ?>) parsed).get(key) : null;
    }
}
