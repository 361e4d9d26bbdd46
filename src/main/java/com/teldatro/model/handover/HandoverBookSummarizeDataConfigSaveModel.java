/*
 * Holds the same two SumDataItemConfig lists as HandoverBookSummarizeDataConfigModel under names
 * ending in List. Copying between the two maps usershow to usershowList and moudleshow to
 * moudleshowList, and both fields are null until set.
 */
package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.List;

public class HandoverBookSummarizeDataConfigSaveModel implements Serializable{

    private List<SumDataItemConfig> usershowList;
    private List<SumDataItemConfig> moudleshowList;

    public List<SumDataItemConfig> getUsershowList() {
        return usershowList;
    }

    public void setUsershowList(List<SumDataItemConfig> usershowList) {
        this.usershowList = usershowList;
    }

    public List<SumDataItemConfig> getMoudleshowList() {
        return moudleshowList;
    }

    public void setMoudleshowList(List<SumDataItemConfig> moudleshowList) {
        this.moudleshowList = moudleshowList;
    }
}
