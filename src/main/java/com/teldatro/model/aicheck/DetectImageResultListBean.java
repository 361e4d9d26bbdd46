package com.teldatro.model.aicheck;

import java.io.Serializable;
import java.util.List;

/** The recognition result of a scene picture (DetectImageBean.detectJson): the things found. */
public class DetectImageResultListBean implements Serializable {

    private List<DetectImageResultBean> result;

    public List<DetectImageResultBean> getResult() {
        return result;
    }

    public void setResult(List<DetectImageResultBean> result) {
        this.result = result;
    }
}
