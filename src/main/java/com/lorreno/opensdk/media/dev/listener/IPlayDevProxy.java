package com.lorreno.opensdk.media.dev.listener;

import com.lorreno.opensdk.media.LCOpenSDK_ParamDeviceRecord;

/**
 * Device record playback on one window.
 */
public interface IPlayDevProxy {

    void playDevRecord(LCOpenSDK_ParamDeviceRecord paramDeviceRecord, String interfaceName);

    void stopDevRecord(boolean isKeepLastFrame);

    void pause(boolean isAsync);

    void resume(boolean isAsync);

    void seek(long seekSeconds, boolean isAsync);

    void setPlaySpeed(float playSpeed);

    boolean isP2P();

    String getDeviceId();

    Integer getChannelId();
}
