// Stand-in for com.ulucu.play (Ulucu cloud camera player SDK), not served by any registry: only the members this project calls.
package com.ulucu.play.struct;

public class UluCamera {
    private String deviceId;
    private int channelIdx;
    private int rate;
    private String token;

    public void setCamera(String deviceId, int channelIdx, int rate) {
        this.deviceId = deviceId;
        this.channelIdx = channelIdx;
        this.rate = rate;
    }

    public String getDeviceId() { return deviceId; }
    public int getChannelIdx() { return channelIdx; }
    public int getRate() { return rate; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
