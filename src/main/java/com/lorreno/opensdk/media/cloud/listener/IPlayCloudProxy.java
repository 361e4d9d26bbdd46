package com.lorreno.opensdk.media.cloud.listener;

import com.lorreno.opensdk.media.LCOpenSDK_ParamCloudRecord;

/**
 * Cloud record playback on one window.
 */
public interface IPlayCloudProxy {

    void playCloud(LCOpenSDK_ParamCloudRecord paramCloudRecord, String interfaceName);

    void stopCloud(boolean isKeepLastFrame);

    void pause(boolean isAsync);

    void resume(boolean isAsync);

    void seek(long seekSeconds, boolean isAsync);

    void setPlaySpeed(float playSpeed);

    String getDeviceId();

    Integer getChannelId();
}
