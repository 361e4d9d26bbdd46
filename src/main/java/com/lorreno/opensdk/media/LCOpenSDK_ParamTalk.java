/*
 * Extends the common play parameters with talk settings: an opt flag, a talk type, a product id,
 * and a video sampling config with its own switch. The constructor passes the shared fields to
 * LCOpenSDK_Param and sets the talk ones. The video sampling pair is set only through setters, so
 * it starts as null and false.
 */
package com.lorreno.opensdk.media;

import com.lorreno.lc_common.talk.VideoSampleCfg;

public class LCOpenSDK_ParamTalk extends LCOpenSDK_Param {

    private boolean isOpt;

    private String talkType;

    private String productId;

    private VideoSampleCfg videoSampleCfg;

    /**
     * Kept separately from videoSampleCfg; nothing here ties the flag to whether a config has been
     * set.
     */
    private boolean videoSampleEnable;

    public boolean isVideoSampleEnable() {
        return videoSampleEnable;
    }

    public void setVideoSampleEnable(boolean videoSampleEnable) {
        this.videoSampleEnable = videoSampleEnable;
    }

    public String getTalkType() {
        return talkType;
    }

    public void setTalkType(String talkType) {
        this.talkType = talkType;
    }

    public boolean isOpt() {
        return isOpt;
    }

    public void setOpt(boolean isOpt) {
        this.isOpt = isOpt;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public VideoSampleCfg getVideoSampleCfg() {
        return videoSampleCfg;
    }

    public void setVideoSampleCfg(VideoSampleCfg videoSampleCfg) {
        this.videoSampleCfg = videoSampleCfg;
    }

    public LCOpenSDK_ParamTalk(String deviceID, String url, int encodeType,
                               String playToken, String password, boolean isOpt, String talkType, String productId, boolean streamEncrypt) {
        super(deviceID, url, encodeType, playToken, password, streamEncrypt);
        this.isOpt = isOpt;
        this.talkType = talkType;
        this.productId = productId;
    }

}
