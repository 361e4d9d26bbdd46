package com.lorreno.lcsdk;

/**
 * 云录像回放/下载流参数
 */
public class LCSDK_StreamCloudParam extends LCSDK_StreamParam {
}
