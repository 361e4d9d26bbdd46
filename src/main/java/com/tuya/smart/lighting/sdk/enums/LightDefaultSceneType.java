/*
 * Pairs each built-in system scene with a fixed data string and recovers the scene from such a
 * string, using NONE as the catch-all.
 */
package com.tuya.smart.lighting.sdk.enums;

/**
 * 系统默认场景的数据
 */
public enum LightDefaultSceneType {
    NONE(""),
    WORK("0046460000000000000003200190"),       //工作
    MEETING("0146460000000000000003e803e8"),    //会议
    SIESTA("02464600000000000000012c0000"),     //午休
    OFF_DUTY("0346460000000000000001F40064");    //下班

    private final String data;

    LightDefaultSceneType(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /**
     * Exact, case-sensitive match on the whole string; null input returns NONE at once, and
     * unmatched data also ends at NONE.
     */
    public static LightDefaultSceneType translate(String data) {
        if (data == null) {
            return NONE;
        }
        LightDefaultSceneType temp = NONE;
        for (LightDefaultSceneType sceneType : values()) {
            if (sceneType.getData().equals(data)) {
                temp = sceneType;
                break;
            }
        }
        return temp;
    }
}
