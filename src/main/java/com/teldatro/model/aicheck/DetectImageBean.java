/*
 * Serializable pair of an int id and one DetectImageResultListBean, which AiAreaSelectBean holds
 * as its detection data; the id is 0 and the result null until the setters run.
 */
package com.teldatro.model.aicheck;

import java.io.Serializable;

public class DetectImageBean implements Serializable {
    private int detectResultId;   //pictureDetectId
    private  DetectImageResultListBean detectJson; //detectResultList(classifyDetectResultList)中任何一个元素

    public int getDetectResultId() {
        return detectResultId;
    }

    public void setDetectResultId(int detectResultId) {
        this.detectResultId = detectResultId;
    }

    public DetectImageResultListBean getDetectJson() {
        return detectJson;
    }

    public void setDetectJson(DetectImageResultListBean detectJson) {
        this.detectJson = detectJson;
    }
}
