package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.lighting.sdk.enums.AreaDpMode;
import com.tuya.smart.lighting.sdk.enums.LightDefaultSceneType;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Getters return values synchronously. Each request method sends a change and answers through
 * IResultCallback.
 */
public interface ILightingStandardAreaDpsManager {
    int getTemperaturePercent();

    int getBrightPercent();

    String getColorData();

    boolean getSwitchStatus();

    LightDefaultSceneType getSceneStatus();

    AreaDpMode getCurrentMode();

    String getDps();

    /**
     * 发送进行数值调整
     *
     * @param value
     * @param iResultCallback
     */
    void requestTemperaturePercent(int value, IResultCallback iResultCallback);

    /**
     * 发送进行数值调整
     *
     * @param value
     * @param iResultCallback
     */
    void requestBrightPercent(int value, IResultCallback iResultCallback);

    /**
     * 请求颜色值
     *
     * @param value
     * @param iResultCallback
     */
    void requestSetColorData(String value, IResultCallback iResultCallback);

    /**
     * 请求切换开关
     *
     * @param power
     * @param iResultCallback
     */
    void requestSwitchStatus(boolean power, IResultCallback iResultCallback);

    /**
     * 请求切换到场景
     *
     * @param power
     * @param callback
     */
    void requestSceneStatus(LightDefaultSceneType power, IResultCallback callback);

    /**
     * 请求mode变换
     *
     * @param power
     * @param callback
     */
    void requestMode(AreaDpMode power, IResultCallback callback);

    void onDestroy();

    /**
     * Takes one attribute string instead of a typed value.
     */
    void control(final String attribute, final IResultCallback iResultCallback);
}
