package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;

/*
 * Stand-in for TuyaGwActivatorBuilder of the smart-lighting device SDK, which no registry serves.
 * Settings of a wired gateway pairing.
 */
public class TuyaGwActivatorBuilder {
    private Context context;
    private long timeOut;
    private String token;
    private ITuyaSmartActivatorListener listener;

    public TuyaGwActivatorBuilder setContext(Context context) { this.context = context; return this; }
    public TuyaGwActivatorBuilder setTimeOut(long timeOut) { this.timeOut = timeOut; return this; }
    public TuyaGwActivatorBuilder setToken(String token) { this.token = token; return this; }
    public TuyaGwActivatorBuilder setListener(ITuyaSmartActivatorListener listener) { this.listener = listener; return this; }

    public ITuyaSmartActivatorListener getListener() { return listener; }
}
