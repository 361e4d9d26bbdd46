package com.lorreno.lc_common.rest.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Writes an object's public fields as XML elements and reads them back: each field is one
 * element named as the field; numbers, booleans and texts are written as text, other objects as
 * nested elements.
 */
public class HSxml_inside {

    public String toXml(Object obj) {
        StringBuilder sb = new StringBuilder();
        if (obj == null) {
            return "";
        }
        for (Field field : obj.getClass().getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod)) {
                continue;
            }
            Object value;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value == null) {
                continue;
            }
            sb.append('<').append(field.getName()).append('>');
            if (isSimple(value.getClass())) {
                sb.append(escape(String.valueOf(value)));
            } else {
                sb.append(toXml(value));
            }
            sb.append("</").append(field.getName()).append('>');
        }
        return sb.toString();
    }

    /**
     * A new T whose public fields are set from the elements of the same name; null when T cannot
     * be created.
     */
    public <T> T fromXml(String xml, Class<T> clazz) {
        T obj;
        try {
            obj = clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
        if (xml == null) {
            return obj;
        }
        for (Field field : clazz.getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                continue;
            }
            String text = Utils_inside.getSubString(xml, "<" + field.getName() + ">", "</" + field.getName() + ">");
            if (text == null) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (isSimple(type)) {
                    boolean keepSpaces = type == String.class || type == char.class || type == Character.class;
                    field.set(obj, parse(type, unescape(keepSpaces ? text : text.trim())));
                } else {
                    field.set(obj, fromXml(text, type));
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // a value that does not fit the field leaves it unset
            }
        }
        return obj;
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class;
    }

    private static Object parse(Class<?> type, String text) {
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == short.class || type == Short.class) {
            return Short.parseShort(text);
        } else if (type == byte.class || type == Byte.class) {
            return Byte.parseByte(text);
        } else if (type == char.class || type == Character.class) {
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
