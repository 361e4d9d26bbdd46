package com.lorreno.opensdk.media.realtime;

import com.lorreno.opensdk.media.LCOpenSDK_ParamReal;

/**
 * Live play on one window.
 */
public interface IPlayRealProxy {

    void playRtspReal(LCOpenSDK_ParamReal paramReal, String interfaceName);

    void stopRtspReal(boolean isKeepLastFrame);

    boolean isP2P();

    String getDeviceId();

    int getChannelId();
}
