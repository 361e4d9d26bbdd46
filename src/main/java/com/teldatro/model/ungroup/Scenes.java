package com.teldatro.model.ungroup;

import com.alibaba.fastjson.JSON;

/**
 * A check point (scene) of a check-center task (getScenesByTaskId) or of a problem: id (sent as
 * sceneId), preName (the preset point's name, used as page title), taskRecordId / taskRecordName
 * of the task it belongs to, the camera preset number presetNo, the standard picture standardUrl
 * and state (0 not done, 1 done). toString() gives the fastjson text because the check-center
 * screens re-parse a list of them with parseArray(list.toString(), Scenes.class).
 */
public class Scenes {

    private int id;
    private String preName;
    private String taskRecordId;
    private String taskRecordName;
    private int presetNo;
    private String standardUrl;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreName() {
        return preName;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }

    public String getTaskRecordId() {
        return taskRecordId;
    }

    public void setTaskRecordId(String taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public String getTaskRecordName() {
        return taskRecordName;
    }

    public void setTaskRecordName(String taskRecordName) {
        this.taskRecordName = taskRecordName;
    }

    public int getPresetNo() {
        return presetNo;
    }

    public void setPresetNo(int presetNo) {
        this.presetNo = presetNo;
    }

    public String getStandardUrl() {
        return standardUrl;
    }

    public void setStandardUrl(String standardUrl) {
        this.standardUrl = standardUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The fastjson text of this scene (see the class comment). */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
