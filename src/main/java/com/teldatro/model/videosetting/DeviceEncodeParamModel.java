/*
 * Fastjson-mapped snapshot of a device's image, audio, PTZ and other encoding settings, together
 * with its current resolution and the resolutions it supports. Every setting is held as a String,
 * so numeric values such as brightness or volume arrive as text, and the caller must convert them.
 * Annotated fields bind to the JSON key of the same name. The nested ResolutionBean describes both
 * the current resolution and each entry of the supported list.
 */
package com.teldatro.model.videosetting;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DeviceEncodeParamModel {


    /**
     * Held as text, like every setting here: a missing key leaves null, and a value such as "50"
     * must be converted first. Integer.parseInt does this, but it throws on null or non-numeric
     * text, so guard the call.
     */
    @JSONField(name = "brightness")
    private String brightness;
    @JSONField(name = "contrast")
    private String contrast;
    @JSONField(name = "dumbstate")
    private String dumbstate;
    @JSONField(name = "dynamicValue")
    private String dynamicValue;
    @JSONField(name = "guanjianzhen")
    private String guanjianzhen;
    @JSONField(name = "malv")
    private String malv;
    @JSONField(name = "maxqt")
    private String maxqt;
    @JSONField(name = "minqt")
    private String minqt;
    @JSONField(name = "mpvalue")
    private String mpvalue;
    /**
     * A single object, not a list; it is null when the payload has no "resolution" key.
     */
    @JSONField(name = "resolution")
    private ResolutionBean resolution;
    @JSONField(name = "saturation")
    private String saturation;
    @JSONField(name = "sharpness")
    private String sharpness;
    @JSONField(name = "sendNum")
    private String sendNum;
    @JSONField(name = "sendTime")
    private String sendTime;
    @JSONField(name = "value")
    private String value;
    @JSONField(name = "volume")
    private String volume;
    @JSONField(name = "zhenlv")
    private String zhenlv;

    @JSONField(name = "ptzStatus")
    private String ptzStatus;

    @JSONField(name = "ptzWait")
    private String ptzWait;

    /**
     * Starts as an empty list, so iterating it is safe until setSupportResolution(null) replaces
     * it with null.
     */
    @JSONField(name = "supportResolution")
    private List<ResolutionBean> supportResolution = new ArrayList<>();

    private String audioEncType;

    private String audioSwitchFlag;

    public String getAudioEncType() {
        return audioEncType;
    }

    public void setAudioEncType(String audioEncType) {
        this.audioEncType = audioEncType;
    }

    public String getAudioSwitchFlag() {
        return audioSwitchFlag;
    }

    public void setAudioSwitchFlag(String audioSwitchFlag) {
        this.audioSwitchFlag = audioSwitchFlag;
    }

    public String getPtzStatus() {
        return ptzStatus;
    }

    public void setPtzStatus(String ptzStatus) {
        this.ptzStatus = ptzStatus;
    }

    public String getPtzWait() {
        return ptzWait;
    }

    public void setPtzWait(String ptzWait) {
        this.ptzWait = ptzWait;
    }

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public String getContrast() {
        return contrast;
    }

    public void setContrast(String contrast) {
        this.contrast = contrast;
    }

    public String getDumbstate() {
        return dumbstate;
    }

    public void setDumbstate(String dumbstate) {
        this.dumbstate = dumbstate;
    }

    public String getDynamicValue() {
        return dynamicValue;
    }

    public void setDynamicValue(String dynamicValue) {
        this.dynamicValue = dynamicValue;
    }

    public String getGuanjianzhen() {
        return guanjianzhen;
    }

    public void setGuanjianzhen(String guanjianzhen) {
        this.guanjianzhen = guanjianzhen;
    }

    public String getMalv() {
        return malv;
    }

    public void setMalv(String malv) {
        this.malv = malv;
    }

    public String getMaxqt() {
        return maxqt;
    }

    public void setMaxqt(String maxqt) {
        this.maxqt = maxqt;
    }

    public String getMinqt() {
        return minqt;
    }

    public void setMinqt(String minqt) {
        this.minqt = minqt;
    }

    public String getMpvalue() {
        return mpvalue;
    }

    public void setMpvalue(String mpvalue) {
        this.mpvalue = mpvalue;
    }

    public ResolutionBean getResolution() {
        return resolution;
    }

    public void setResolution(ResolutionBean resolution) {
        this.resolution = resolution;
    }

    public String getSaturation() {
        return saturation;
    }

    public String getSharpness() {
        return sharpness;
    }

    public void setSharpness(String sharpness) {
        this.sharpness = sharpness;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getZhenlv() {
        return zhenlv;
    }

    public void setZhenlv(String zhenlv) {
        this.zhenlv = zhenlv;
    }

    /**
     * Returns the held list itself, so adding or removing entries changes this model.
     */
    public List<ResolutionBean> getSupportResolution() {
        return supportResolution;
    }

    /**
     * Accepts null, after which callers of getSupportResolution must check before iterating.
     */
    public void setSupportResolution(List<ResolutionBean> supportResolution) {
        this.supportResolution = supportResolution;
    }

    /**
     * One resolution entry. Width and height are strings, so a 1920x1080 entry holds "1920" and
     * "1080", and any size arithmetic needs a parse first.
     */
    public static class ResolutionBean {

        @JSONField(name = "height")
        private String height;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "width")
        private String width;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }
}
