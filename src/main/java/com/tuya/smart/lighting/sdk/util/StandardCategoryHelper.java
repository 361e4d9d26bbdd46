/*
 * Maps device category codes to enum values and tells whether a device is a light by comparing its
 * parent category with the lighting code. Category holds the top-level codes, with OTHER as the
 * fallback for unknown codes. SecondCategory holds a single switch code that nothing in this class
 * reads.
 */
package com.tuya.smart.lighting.sdk.util;

import android.text.TextUtils;

import com.tuya.smart.sdk.bean.DeviceBean;

public final class StandardCategoryHelper {
    public enum Category {
        /**
         * 灯
         */
        LIGHTING("zm"),
        /**
         * 网关
         */
        GATEWAY("wg"),

        /**
         * 安防
         */
        SECURITY_TRANSDUCE("jjaf"),
        /**
         * 电工
         */
        ELECTRICIAN("dgzm"),
        /**
         * 其他
         */
        OTHER("others"),

        /**
         * 全部
         */
        ALL("all");
        public final String type;

        Category(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

    }

    public enum SecondCategory {
        // 单开  双开 三开 四开 插座
        SWITCH("kg");

        public final String type;

        SecondCategory(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

    }

    /**
     * Exact match against each code; for example "wg" gives GATEWAY, while null or "xyz" match
     * nothing and give OTHER, since equals is called on the enum's code, not on the input.
     */
    public static Category findCategory(String type) {
        Category c = null;
        for (Category searchC : Category.values()) {
            if (searchC.getType().equals(type)) {
                c = searchC;
                break;
            }
        }

        return c == null ? Category.OTHER : c;
    }

    /**
     * deviceBean itself must not be null; a null or empty parent category yields false, and
     * otherwise only the exact lighting code "zm" counts.
     */
    public static boolean isLightingDevice(DeviceBean deviceBean) {
        if (TextUtils.isEmpty(deviceBean.getParentCategory())) {
            return false;
        }
        return Category.LIGHTING.getType().equals(deviceBean.getParentCategory());
    }
}
