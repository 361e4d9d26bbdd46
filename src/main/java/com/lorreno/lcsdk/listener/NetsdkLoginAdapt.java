package com.lorreno.lcsdk.listener;

import com.lorreno.common.login.INetsdkLogin;
import com.lorreno.lcsdk.LCSDK_NetsdkLogin;

/**
 * Hands the public LCSDK_NetsdkLogin to the login manager as its INetsdkLogin.
 */
public class NetsdkLoginAdapt implements INetsdkLogin {

    private final LCSDK_NetsdkLogin mNetsdkLogin;

    public NetsdkLoginAdapt(LCSDK_NetsdkLogin netsdkLogin) {
        mNetsdkLogin = netsdkLogin;
    }
}
