package com.lorreno.lcsdk;

/**
 * 实时预览流参数
 */
public class LCSDK_StreamRTParam extends LCSDK_StreamParam {

    /**
     * 图像分辨率, -1: 设备默认
     */
    public int imageSize = -1;

    @Override
    public String toString() {
        return "LCSDK_StreamRTParam{encryptMode_1=" + encryptMode_1 + ", encryptMode_2=" + encryptMode_2
                + ", devicePid='" + devicePid + "', imageSize=" + imageSize + '}';
    }
}
