/*
 * Serializable pair of SumDataItemConfig lists, one under usershow and one under moudleshow. Both
 * stay null until set, because nothing here creates an empty list.
 */
package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.List;

public class HandoverBookSummarizeDataConfigModel implements Serializable {
    private List<SumDataItemConfig> usershow;

    private List<SumDataItemConfig> moudleshow;

    public List<SumDataItemConfig> getUsershow() {
        return usershow;
    }

    public void setUsershow(List<SumDataItemConfig> usershow) {
        this.usershow = usershow;
    }

    public List<SumDataItemConfig> getMoudleshow() {
        return moudleshow;
    }

    public void setMoudleshow(List<SumDataItemConfig> moudleshow) {
        this.moudleshow = moudleshow;
    }
}
