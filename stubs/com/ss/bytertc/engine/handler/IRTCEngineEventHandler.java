// Stand-in for com.ss.bytertc (Volcengine RTC SDK), not served by any registry: only the members this project calls.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.type.VideoDeviceType;

/** Engine events; every callback defaults to doing nothing. */
public abstract class IRTCEngineEventHandler {
    public enum StreamRemoveReason { STREAM_REMOVE_REASON_UNPUBLISH, STREAM_REMOVE_REASON_PUBLISH_FAILED, STREAM_REMOVE_REASON_OTHER }

    public static class RTCRoomStats {
        public int totalDuration;
        public int userCount;
    }

    public static class NetworkQualityStats {
        public String uid;
        public double fractionLost;
        public int rtt;
        public int txQuality;
        public int rxQuality;
    }

    public static class RemoteAudioStats {
        public float audioLossRate;
        public int rtt;
    }

    public static class RemoteVideoStats {
        public float videoLossRate;
        public int rtt;
        public int width;
        public int height;
    }

    public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) { }

    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) { }

    public void onLeaveRoom(RTCRoomStats stats) { }

    public void onUserJoined(UserInfo userInfo, int elapsed) { }

    public void onUserLeave(String uid, int reason) { }

    public void onUserPublishStream(String uid, RTCEngine.MediaStreamType type) { }

    public void onUserUnPublishStream(String uid, RTCEngine.MediaStreamType type, StreamRemoveReason reason) { }

    public void onUserPublishScreen(String uid, RTCEngine.MediaStreamType type) { }

    public void onUserUnPublishScreen(String uid, RTCEngine.MediaStreamType type, StreamRemoveReason reason) { }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) { }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) { }

    public void onNetworkQuality(NetworkQualityStats localQuality, NetworkQualityStats[] remoteQualities) { }

    public void onPublicStreamStats(String publicStreamId, RemoteAudioStats audioStats, RemoteVideoStats videoStats) { }

    public void onTokenWillExpire() { }

    public void onStreamPublishSuccess(String userId, boolean isScreen) { }

    public void onVideoDeviceStateChanged(String deviceId, VideoDeviceType deviceType, int deviceState, int deviceError) { }

    public void onRemoteVideoSizeChanged(RemoteStreamKey remoteStreamKey, VideoFrameInfo videoFrameInfo) { }
}
