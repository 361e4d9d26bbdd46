package com.lorreno.opensdk.media;

import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.listener.LCOpenSDK_TalkerListener;
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util;

/**
 * Stand-in for the open SDK's audio talk (microphone to device over the stream servers). A talk
 * first asks the open platform for the device; that cloud is not reachable from this build, so
 * every talk ends on its own thread with onTalkResult(code of the failed query, 99) and no audio
 * is recorded or sent.
 */
public class LCOpenSDK_Talk {

    private static final String TAG = "LCOpenSDK_Talk";

    private static volatile LCOpenSDK_TalkerListener sListener;
    private static volatile Thread sTalk;

    public static void setListener(LCOpenSDK_TalkerListener listener) {
        sListener = listener;
    }

    public static void playTalk(final LCOpenSDK_ParamTalk param) {
        Thread talk = new Thread(new Runnable() {
            @Override
            public void run() {
                LCOpenSDK_DeviceInfo_Util.getDeviceStatus(param.getAccessToken(), param.getDeviceID());
                String code = LCOpenSDK_DeviceInfo_Util.getLastErrorCode();
                if (sTalk != Thread.currentThread()) {
                    return;
                }
                sTalk = null;
                LCLogger.w(TAG, "talk with " + param.getDeviceID() + " failed: " + code);
                LCOpenSDK_TalkerListener listener = sListener;
                if (listener != null) {
                    listener.onTalkResult("0".equals(code) ? "-1" : code, 99);
                }
            }
        }, "openSDK_talk");
        sTalk = talk;
        talk.start();
    }

    /**
     * A talk that is stopped reports nothing more.
     */
    public static void stopTalk() {
        sTalk = null;
    }
}
