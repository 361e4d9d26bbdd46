package com.lorreno.lcsdk;

/**
 * 文件转换监听, given to LCSDK_Convert.setListener.
 */
public interface LCSDK_ConvertListener {
}
