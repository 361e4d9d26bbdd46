package com.teldatro.model.aicheck;

import java.io.Serializable;

/**
 * An AI robot checker (findRobotCheckerById, saveRobotCheckerBatch reply): id, robotName, the shop
 * (deptId), the preset point (presetId, presetName), deviceId, the picture it was set up on (picId,
 * picUrl; picCutUrl the cut area and cutPicParam "x,y,width,height"), selectedName (the chosen target
 * names, comma separated) and isContain (1 the picture must contain them, 0 must not).
 */
public class AiRobotDetailBean implements Serializable {

    private Integer id;
    private String robotName;
    private Integer deptId;
    private Integer presetId;
    private String presetName;
    private String deviceId;
    private Integer picId;
    private String picUrl;
    private String picCutUrl;
    private String cutPicParam;
    private String selectedName;
    private int isContain;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Integer getPresetId() {
        return presetId;
    }

    public void setPresetId(Integer presetId) {
        this.presetId = presetId;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getPicId() {
        return picId;
    }

    public void setPicId(Integer picId) {
        this.picId = picId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public int getIsContain() {
        return isContain;
    }

    public void setIsContain(int isContain) {
        this.isContain = isContain;
    }
}
