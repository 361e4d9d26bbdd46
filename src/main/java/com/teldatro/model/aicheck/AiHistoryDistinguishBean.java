/*
 * Serializable record of one recognition entry: creation time, cropped picture URL and its
 * parameters, the contain flag, a processing state and the nested result list described below.
 * Every setter stores its argument as given, with no checks or copies, and no field is set at
 * construction.
 */
package com.teldatro.model.aicheck;

import java.io.Serializable;
import java.util.List;

public class AiHistoryDistinguishBean implements Serializable {
    private String createTime;
    private String cutPicUrl;  //和picCutUrl一样
    private String picParam;
    /**
     * No initializer, so a new object reads 0 here, whereas AiAreaSelectBean starts its isContain
     * at 1.
     */
    private int isContain;

    private int state;  //0等待识别中  1 识别中  2 识别失败，识别结果已更新  3 识别成功
    /**
     * 一级目录列表 resultList
     * labelName  目录名称标签
     * modelLabelName 如果第一级显示 modelLabelName,第二级显示labelName
     * normalNum 是否合格 0不合格   1 合格
     *
     *二级目录列表 detectJson  图片url和数据
     * normalNum 是否合格 0不合格   1 合格
     * baiduResult 图片url
     */
    private List<DetectImageResultBean> resultList;
    private String selectedName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCutPicUrl() {
        return cutPicUrl;
    }

    public void setCutPicUrl(String cutPicUrl) {
        this.cutPicUrl = cutPicUrl;
    }

    public String getPicParam() {
        return picParam;
    }

    public void setPicParam(String picParam) {
        this.picParam = picParam;
    }

    public int getIsContain() {
        return isContain;
    }

    public void setIsContain(int isContain) {
        this.isContain = isContain;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored reference itself, null until setResultList is called, so edits to the
     * returned list show up in this bean.
     */
    public List<DetectImageResultBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<DetectImageResultBean> resultList) {
        this.resultList = resultList;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
