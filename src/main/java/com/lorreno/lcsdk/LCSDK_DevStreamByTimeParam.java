package com.lorreno.lcsdk;

/**
 * 设备录像按时间回放流参数
 */
public class LCSDK_DevStreamByTimeParam extends LCSDK_StreamParam {
}
