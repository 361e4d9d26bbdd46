package com.teldatro.model.handover;

import java.io.Serializable;
import java.util.List;

/** A user's row in a handover summary: shown name, whether they reported, and their reported properties. */
public class SumDataUser implements Serializable {

    private String showName;
    private boolean isreport;
    private List<SumDataItem> handoverBookPropertyList;

    public boolean isIsreport() {
        return isreport;
    }

    public void setIsreport(boolean isreport) {
        this.isreport = isreport;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public List<SumDataItem> getHandoverBookPropertyList() {
        return handoverBookPropertyList;
    }

    public void setHandoverBookPropertyList(List<SumDataItem> handoverBookPropertyList) {
        this.handoverBookPropertyList = handoverBookPropertyList;
    }
}
