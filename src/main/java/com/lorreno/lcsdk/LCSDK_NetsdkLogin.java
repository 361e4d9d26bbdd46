package com.lorreno.lcsdk;

/**
 * 网络SDK登录回调: logs devices in through NetSDK; the results are given back with
 * LCSDK_Login.NotifyLoginResult(json).
 */
public interface LCSDK_NetsdkLogin {
}
