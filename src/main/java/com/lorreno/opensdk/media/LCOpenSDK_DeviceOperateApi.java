/*
 * Sends a PTZ movement command for a device channel from a background task. The play token is
 * decrypted with the stored key into a Device, whose stream address decides where
 * ModifyPTZControllerInfo sends the command. The static block runs Loader.init when the class is
 * first used.
 */
package com.lorreno.opensdk.media;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.Loader;
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util;

public class LCOpenSDK_DeviceOperateApi {

    public static final String tag = "LCOpenSDK_DeviceOperateApi";

    static {
        Loader.init();
    }

    public static void controlMovePTZ(final PTZControllerInfo nptzControllerInfo, final String nDeviceId, final String nchannelId, final String playToken) {
        com.lorreno.opensdk.media.rest.RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long delay) {
                Device device = null;
                // Decryption is attempted only for a non-empty token after the key check passes.
                // Any other case leaves device null, and the command is dropped after logging.
                if (playToken != null && !playToken.isEmpty()) {
                    if (com.lorreno.opensdk.media.rest.RunnableRest.checkPlayTokenKey()) {
                        String key = LCOpenSDK_Strore.getInstance().getKey();
                        if (key != null && key != "") {
                            device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(playToken, nDeviceId, key);
                        }
                    }
                }
                LCLogger.d(LCOpenSDK_DeviceOperateApi.tag, "PlayTokenToObject device:" + device);
                if (device == null) {
                    return;
                }

                String streamAddr = null;
                // The caller's PTZControllerInfo is changed in place, so its deviceId and
                // channelId are overwritten by these arguments.
                nptzControllerInfo.data.deviceId = nDeviceId;
                nptzControllerInfo.data.channelId = nchannelId;
                // When the device has no stream address this passes null, and actionPTZControl
                // then falls back to the default API host.
                new ModifyPTZControllerInfo().actionPTZControl(device.streamInfo != null && device.streamInfo.streamAddr != null ? device.streamInfo.streamAddr : streamAddr, nptzControllerInfo);
            }
        }, "controlMovePTZ", 1, 0);

    }


}
