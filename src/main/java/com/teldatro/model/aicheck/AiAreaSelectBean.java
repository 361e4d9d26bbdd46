/*
 * Mutable holder for one selected area: a DetectImageBean, the area's RectF bounds, two strings
 * for the cropped picture, and a contain flag. Unlike the beans it sits among, it does not
 * implement Serializable.
 */
package com.teldatro.model.aicheck;

import android.graphics.RectF;

public class AiAreaSelectBean {
    private DetectImageBean detectImageBean;
    private RectF rectF;
    private String cutPicParam;
    private String picCutUrl;
    /**
     * Defaults to 1 rather than Java's int default of 0, so a new area counts as a target until
     * setIsContain(0) is called; any int is stored unchecked.
     */
    private int isContain = 1;//0非要检测目标  1属于要检测目标

    public DetectImageBean getDetectImageBean() {
        return detectImageBean;
    }

    public void setDetectImageBean(DetectImageBean detectImageBean) {
        this.detectImageBean = detectImageBean;
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public String getCutPicParam() {
        return cutPicParam;
    }

    public void setCutPicParam(String cutPicParam) {
        this.cutPicParam = cutPicParam;
    }

    public String getPicCutUrl() {
        return picCutUrl;
    }

    public void setPicCutUrl(String picCutUrl) {
        this.picCutUrl = picCutUrl;
    }

    public int getIsContain() {
        return isContain;
    }

    public void setIsContain(int isContain) {
        this.isContain = isContain;
    }
}
