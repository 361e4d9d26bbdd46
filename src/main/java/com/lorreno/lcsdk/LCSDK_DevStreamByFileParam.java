package com.lorreno.lcsdk;

/**
 * 设备录像按文件回放流参数
 */
public class LCSDK_DevStreamByFileParam extends LCSDK_StreamParam {
}
