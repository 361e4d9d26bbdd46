/*
 * Sends a PTZ control command to a stream server through the controlMovePTZ helper that
 * RunnableRest provides.
 */
package com.lorreno.opensdk.media;

import android.text.TextUtils;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.api.LCOpenSDK_Api_Impl;

public class ModifyPTZControllerInfo extends com.lorreno.opensdk.media.rest.RunnableRest {
    private static final String logTag = "LCOpenSdk_ModifyLoginStream";

    public ModifyPTZControllerInfo() {
    }

    public void actionPTZControl(String streamAddr, PTZControllerInfo ptzControllerInfo) {

        LCLogger.d(logTag, "actionPTZControl streamAddrs b:" + streamAddr);

        // A null or empty address falls back to LCOpenSDK_Api_Impl.getHost, so a device without
        // its own stream server still gets a target.
        if(TextUtils.isEmpty(streamAddr)) {
            streamAddr  = LCOpenSDK_Api_Impl.getHost();
        }
        LCLogger.d(logTag,"actionPTZControl streamAddrs a:" + streamAddr);

        controlMovePTZ(createServerParam(streamAddr),ptzControllerInfo);
    }

    @Override
    public void run(long delayTime) {

    }
}
