package com.lorreno.lcsdk;

/**
 * 拉流公共参数: the encrypt mode to ask for, the one to fall back to when the first one's service
 * is not ready, and the device's product id.
 */
public class LCSDK_StreamParam {

    /**
     * 首选加密模式
     */
    public int encryptMode_1 = 0;

    /**
     * 备选加密模式
     */
    public int encryptMode_2 = 0;

    /**
     * 设备PID
     */
    public String devicePid = "";

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{encryptMode_1=" + encryptMode_1 + ", encryptMode_2=" + encryptMode_2
                + ", devicePid='" + devicePid + "'}";
    }
}
