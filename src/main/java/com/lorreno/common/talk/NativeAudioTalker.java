package com.lorreno.common.talk;

import com.lorreno.common.log.LCLogger;

/**
 * Stand-in for the media SDK's native audio talker (records the microphone, sends it to the
 * device's talk stream and plays the device's audio). There is no native talker in this build:
 * createAudioTalker answers the invalid handle 0, so AudioTalker refuses every later call; calls
 * made with a handle anyway fail.
 */
public class NativeAudioTalker {

    private static final String TAG = "NativeAudioTalker";

    public static long createAudioTalker(String params) {
        LCLogger.e(TAG, "createAudioTalker: no native audio talker");
        return 0;
    }

    public static void destroyAudioTalker(long handle) {
    }

    public static int setListener(long handle, Object listener) {
        return -1;
    }

    public static int startTalk(long handle) {
        return -1;
    }

    public static void stopTalk(long handle) {
    }

    public static int playSound(long handle) {
        return -1;
    }

    public static int stopSound(long handle) {
        return -1;
    }

    public static boolean pushMediaData(long handle, int encodeType, byte[] data, int length, boolean isNative) {
        return false;
    }

    public static boolean enableTalkVideo(long handle, boolean enable) {
        return false;
    }

    public static int startSampleAudio(long handle) {
        return -1;
    }

    public static int stopSampleAudio(long handle) {
        return -1;
    }

    public static boolean isOptHandleOK(long handle, String optHandle) {
        return false;
    }

    public static boolean setAudioRecScaling(long handle, float scaling) {
        return false;
    }

    public static boolean setSpeechChange(long handle, boolean start, int type, float step) {
        return false;
    }

    public static boolean setAecEnable(long handle, boolean enable) {
        return false;
    }

    public static boolean setHardwareAecEnable(long handle, boolean enable) {
        return false;
    }

    public static boolean setAceDebugSavePath(long handle, String filePath) {
        return false;
    }

    public static int getStreamMode(long handle) {
        return -1;
    }
}
