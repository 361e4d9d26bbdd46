package com.lorreno.opensdk.api.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Maps the public fields of the request and response beans to and from JSON, by field name.
 * Nested beans and Lists of beans (List&lt;X&gt; with X a bean, String or a boxed number) are
 * followed.
 */
public class JsonUtils {

    public static String toJson(Object bean) {
        if (bean == null) {
            return "{}";
        }
        return toJsonObject(bean).toString();
    }

    /**
     * Returns null when the class cannot be instantiated with a no-argument constructor.
     */
    public static <T> T fromJson(JSONObject json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return readBean(json, clazz);
        } catch (ReflectiveOperationException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JSONObject toJsonObject(Object bean) {
        JSONObject json = new JSONObject();
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(bean);
                if (value != null) {
                    json.put(field.getName(), toJsonValue(value));
                }
            } catch (IllegalAccessException | JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        return toJsonObject(value);
    }

    private static <T> T readBean(JSONObject json, Class<T> clazz) throws ReflectiveOperationException, JSONException {
        T bean = clazz.getDeclaredConstructor().newInstance();
        for (Field field : clazz.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                    || !json.has(field.getName()) || json.isNull(field.getName())) {
                continue;
            }
            Object value = readValue(json.get(field.getName()), field.getType(), field.getGenericType());
            if (value != null) {
                field.set(bean, value);
            }
        }
        return bean;
    }

    private static Object readValue(Object raw, Class<?> type, Type genericType) throws ReflectiveOperationException, JSONException {
        if (type == String.class) {
            return String.valueOf(raw);
        }
        if (type == int.class || type == Integer.class) {
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(String.valueOf(raw));
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(String.valueOf(raw));
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(String.valueOf(raw));
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(String.valueOf(raw));
        }
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(String.valueOf(raw));
        }
        if (List.class.isAssignableFrom(type)) {
            if (!(raw instanceof JSONArray)) {
                return null;
            }
            Class<?> itemType = Object.class;
            if (genericType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    itemType = (Class<?>) arg;
                }
            }
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                list.add(itemType == Object.class ? item : readValue(item, itemType, itemType));
            }
            return list;
        }
        if (raw instanceof JSONObject) {
            return readBean((JSONObject) raw, type);
        }
        return null;
    }
}
