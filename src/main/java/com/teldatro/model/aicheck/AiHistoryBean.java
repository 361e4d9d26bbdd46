package com.teldatro.model.aicheck;

import java.io.Serializable;
import java.util.List;

/**
 * A record of an AI robot check (the AI history list and detail): name, createTime, state (0 ...),
 * isGlobal (1 a whole-picture check), the shop and preset point (deptName, presetName), picUrl and
 * the results per checker (recordVOList: isContain, picParam "x,y,w,h", selectedName, state).
 */
public class AiHistoryBean implements Serializable {

    private String name;
    private String createTime;
    private int state;
    private int isGlobal;
    private String deptName;
    private String presetName;
    private String picUrl;
    private List<RecordVOListBean> recordVOList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(int isGlobal) {
        this.isGlobal = isGlobal;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<RecordVOListBean> getRecordVOList() {
        return recordVOList;
    }

    public void setRecordVOList(List<RecordVOListBean> recordVOList) {
        this.recordVOList = recordVOList;
    }

    public static class RecordVOListBean implements Serializable {

        private String createTime;
        private List<DetectImageResultBean> resultList;
        private int isContain;
        private String picParam;
        private String selectedName;
        private int state;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<DetectImageResultBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<DetectImageResultBean> resultList) {
            this.resultList = resultList;
        }

        public int getIsContain() {
            return isContain;
        }

        public void setIsContain(int isContain) {
            this.isContain = isContain;
        }

        public String getPicParam() {
            return picParam;
        }

        public void setPicParam(String picParam) {
            this.picParam = picParam;
        }

        public String getSelectedName() {
            return selectedName;
        }

        public void setSelectedName(String selectedName) {
            this.selectedName = selectedName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
