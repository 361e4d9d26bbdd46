/*
 * Maps the text names of an area's light modes (white, colour, scene) to enum constants, falling
 * back to white light whenever the name is missing or not recognised.
 */
package com.tuya.smart.lighting.sdk.enums;

import android.text.TextUtils;

/**
 * 区域模式枚举
 */
public enum AreaDpMode {

    /**
     * 白光模式
     */
    MODE_WHITE_LIGHT("white"),
    /**
     * 彩光模式
     */
    MDOE_COLORFUL_LIGHT("colour"),

    /**
     * 情景模式
     */
    MODE_SCENE("scene");

    private final String desc;

    AreaDpMode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public static AreaDpMode translate(String desc) {

        AreaDpMode defaultMode = MODE_WHITE_LIGHT;

        // A null or empty name skips the search, and an unmatched name such as "warm" also ends at
        // the white-light default.
        if (!TextUtils.isEmpty(desc)) {
            for (AreaDpMode mode : values()) {
                if (desc.equals(mode.getDesc())) {
                    return mode;
                }
            }
        }
        return defaultMode;
    }
}
