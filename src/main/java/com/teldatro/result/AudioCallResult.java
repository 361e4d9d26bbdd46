/*
 * Carries the parameters of an audio call as parsed from JSON: stream key, server host and port,
 * handshake key and voice format. Each JSONField name matches its Java field, so fastjson binds
 * those exact keys. Plain getters and setters expose them.
 */
package com.teldatro.result;

import com.alibaba.fastjson.annotation.JSONField;

public class AudioCallResult {

    @JSONField(name = "streamKey")
    private String streamKey;
    @JSONField(name = "audioServer")
    private String audioServer;
    @JSONField(name = "audioServerPort")
    private int audioServerPort;
    @JSONField(name = "challengeHandshakeKey")
    private String challengeHandshakeKey;
    @JSONField(name = "voiceFormat")
    private String voiceFormat;

    public String getStreamKey() {
        return streamKey;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public String getAudioServer() {
        return audioServer;
    }

    public void setAudioServer(String audioServer) {
        this.audioServer = audioServer;
    }

    public int getAudioServerPort() {
        return audioServerPort;
    }

    public void setAudioServerPort(int audioServerPort) {
        this.audioServerPort = audioServerPort;
    }

    public String getChallengeHandshakeKey() {
        return challengeHandshakeKey;
    }

    public void setChallengeHandshakeKey(String challengeHandshakeKey) {
        this.challengeHandshakeKey = challengeHandshakeKey;
    }

    public String getVoiceFormat() {
        return voiceFormat;
    }

    public void setVoiceFormat(String voiceFormat) {
        this.voiceFormat = voiceFormat;
    }
}
