package com.lorreno.opensdk.listener;

/**
 * Talk events. onTalkResult reports how a talk ended: the error code and its source (99 open
 * platform).
 */
public abstract class LCOpenSDK_TalkerListener {

    public void onTalkResult(String error, int type) {
    }
}
