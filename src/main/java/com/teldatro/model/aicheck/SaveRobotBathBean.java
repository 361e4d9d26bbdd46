/*
 * Flat, non-Serializable set of department, preset, picture, device and crop fields with plain
 * getters and setters. Several fields share names with AiAreaSelectBean, DetectImageBean and
 * AiHistoryDistinguishBean (picCutUrl, cutPicParam, detectResultId, selectedName, isContain), so
 * values from those beans can be copied across one by one; nothing in this class does the copying.
 */
package com.teldatro.model.aicheck;

public class SaveRobotBathBean {
    private int deptId;
    private int presetId;
    private int picId;
    private String picCutUrl;
    private String cutPicParam;
    /**
     * Starts at 0, so an id that was never set reads the same as a real id of 0.
     */
    private int detectResultId;
    private String selectedName;
    private int deviceId;
    private String presetName;
    /**
     * Starts at 0 here while AiAreaSelectBean starts at 1, so copying a target area without
     * calling setIsContain would store 0.
     */
    private int isContain;
    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public String getPicCutUrl() {
        return picCutUrl;
    }

    public void setPicCutUrl(String picCutUrl) {
        this.picCutUrl = picCutUrl;
    }

    public String getCutPicParam() {
        return cutPicParam;
    }

    public void setCutPicParam(String cutPicParam) {
        this.cutPicParam = cutPicParam;
    }

    public int getDetectResultId() {
        return detectResultId;
    }

    public void setDetectResultId(int detectResultId) {
        this.detectResultId = detectResultId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getIsContain() {
        return isContain;
    }

    public void setIsContain(int isContain) {
        this.isContain = isContain;
    }
}
