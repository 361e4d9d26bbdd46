package com.lorreno.opensdk.media;

/**
 * Play window constants of the open SDK.
 */
public class LCOpenSDK_PlayWindow {

    /**
     * Protocol of a P2P stream address: RTSP ("rtsp://.../cam/...") or the private HTTP protocol
     * ("host:port/live/...xav").
     */
    public enum ProtoType {
        RTSP, HTTP
    }
}
