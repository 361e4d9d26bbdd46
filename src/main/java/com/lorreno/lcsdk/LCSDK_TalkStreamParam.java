package com.lorreno.lcsdk;

/**
 * 双向对讲流参数
 */
public class LCSDK_TalkStreamParam extends LCSDK_StreamParam {
	
	/**
	 * 双向对讲设备PID
	 */
	public String bindPid = "";
	
	/**
	 * 双向对讲设备VTDU_ID
	 */
	public String bindDid = "";

	/**
	 * 双向对讲设备通道号,从零开始
	 */
	public int bindCid = 0;
}
