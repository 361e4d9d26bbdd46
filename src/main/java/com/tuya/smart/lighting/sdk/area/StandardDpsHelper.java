/*
 * Builds and reads small JSON strings of lighting data points, each keyed by the dp name that a
 * DpFuncName constant supplies. Builders put one value, or a value plus the work mode, into a
 * fastjson JSONObject and serialise it. Readers parse the whole string and pull out one key, then
 * cast or convert it. Scene reads go through LightDefaultSceneType.translate. No state is kept,
 * and the private constructor blocks instances.
 */
package com.tuya.smart.lighting.sdk.area;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.lighting.sdk.bean.AreaBean;
import com.tuya.smart.lighting.sdk.enums.AreaDpMode;
import com.tuya.smart.lighting.sdk.enums.DpFuncName;
import com.tuya.smart.lighting.sdk.enums.LightDefaultSceneType;

/**
 * 获取区域状态工具类
 *
 */
public final class StandardDpsHelper {

    private StandardDpsHelper() {

    }

    /**
     * Gives the same result as getSceneType(String) on bean.getDps(); a null bean or empty dps
     * gives NONE without parsing.
     */
    @Deprecated
    public static LightDefaultSceneType getSceneType(AreaBean bean) {
        LightDefaultSceneType sceneType = LightDefaultSceneType.NONE;
        if (bean != null && !TextUtils.isEmpty(bean.getDps())) {
            sceneType = LightDefaultSceneType.translate(getSceneValue(bean.getDps()));
        }
        return sceneType;
    }

    public static LightDefaultSceneType getSceneType(String dpStr) {
        LightDefaultSceneType sceneType = LightDefaultSceneType.NONE;

        // Null or empty input returns NONE before parsing, so only non-empty strings reach the
        // JSON parser.
        if (TextUtils.isEmpty(dpStr)) {
            return sceneType;
        }

        sceneType = LightDefaultSceneType.translate(getSceneValue(dpStr));
        return sceneType;
    }


    private static String getStandardDps(DpFuncName dpFuncName, Object object) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(dpFuncName.getDpName(), object);
        return jsonObject.toJSONString();
    }


    public static String getStandardDps(DpFuncName dpFuncName, Object object, String modeName) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(dpFuncName.getDpName(), object);
        // The mode key is put second, so if dpFuncName is WOEK_MODE the mode name overwrites the
        // first value and the result holds one key.
        jsonObject.put(DpFuncName.WOEK_MODE.getDpName(), modeName);
        return jsonObject.toJSONString();
    }


    public static String getModeDps(AreaDpMode modeType) {
        // Uses the enum's description as the mode value, while getAreaWorkModeDps takes the raw
        // string.
        return getStandardDps(DpFuncName.WOEK_MODE, modeType.getDesc());
    }


    private static Object getStandardDpValue(String dpString, DpFuncName dpFuncName) {
        // Malformed JSON makes the parser throw, and a missing key gives null.
        JSONObject jsonObject = JSONObject.parseObject(dpString);
        return jsonObject.get(dpFuncName.getDpName());
    }


    public static String getAreaSwitchDps(boolean open) {
        return getStandardDps(DpFuncName.SWITCH, open);
    }


    public static String getAreaBrightDps(int bright) {
        return getStandardDps(DpFuncName.BRIGHT, bright);
    }


    public static String getAreaTempratureDps(int temprature) {
        return getStandardDps(DpFuncName.TEMPERATURE, temprature);
    }


    public static String getAreaWorkModeDps(String mode) {
        return getStandardDps(DpFuncName.WOEK_MODE, mode);
    }


    public static String getAreaModeValue(String dpsString) {
        // The cast throws ClassCastException if the stored value is not a string, for example a
        // number.
        return (String) getStandardDpValue(dpsString, DpFuncName.WOEK_MODE);
    }


    public static String getAreaPowerValue(String dpsString) {
        return (String) getStandardDpValue(dpsString, DpFuncName.POWER);
    }


    public static boolean getAreaSwitchStatus(String dpsString) {
        Object statusObj = getStandardDpValue(dpsString, DpFuncName.SWITCH);
        // Only a real Boolean counts, so a missing key or the string "true" both give false.
        if (statusObj instanceof Boolean) {
            return (boolean) statusObj;
        }

        return false;
    }

    public static String getSceneValue(String dpStr) {
        return (String) getStandardDpValue(dpStr, DpFuncName.SCENE);
    }


    public static int getAreaBrightValue(String dpsString) {
        try {
            Object brightObj = getStandardDpValue(dpsString, DpFuncName.BRIGHT);
            // Any value type is read through its text: 80 or "80" gives 80, a missing key gives 0,
            // and "80.5" or malformed JSON throws and is caught to give -1, so callers can tell
            // absent (0) from unreadable (-1).
            return brightObj == null ? 0 : Integer.parseInt(String.valueOf(brightObj));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    public static int getAreaTempValue(String dpsString) {
        try {
            Object tempObj = getStandardDpValue(dpsString, DpFuncName.TEMPERATURE);
            // Same rules as the brightness read: absent gives 0, any parse or conversion failure
            // gives -1.
            return tempObj == null ? 0 : Integer.parseInt(String.valueOf(tempObj));
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    public static String getSceneDps(LightDefaultSceneType sceneType) {
        return getStandardDps(DpFuncName.SCENE, sceneType.getData());
    }


    public static String getAreaColorDps(String hex) {
        return getStandardDps(DpFuncName.COLOUR, hex);
    }


    public static String getAreaColorValue(String dpsString) {
        return (String) getStandardDpValue(dpsString, DpFuncName.COLOUR);

    }
}
