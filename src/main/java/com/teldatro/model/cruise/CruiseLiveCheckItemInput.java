package com.teldatro.model.cruise;

import java.io.Serializable;
import java.util.List;

/**
 * The body of a live-check item submission: the task id, whether it is a review, and the checked
 * items (multiCmd). Screens set the review flag both as the field review and as isReview.
 */
public class CruiseLiveCheckItemInput implements Serializable {
    private String id;
    public boolean review;
    private List<CruiseItemBean> multiCmd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isReview() {
        return review;
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    public List<CruiseItemBean> getMultiCmd() {
        return multiCmd;
    }

    public void setMultiCmd(List<CruiseItemBean> multiCmd) {
        this.multiCmd = multiCmd;
    }
}
