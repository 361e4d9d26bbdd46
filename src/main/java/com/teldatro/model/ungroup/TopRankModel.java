/*
 * Holds two lists of rank entries, named descending and ascending, plus an int time tag, as one
 * HomeBaseModel item; nothing here sorts the lists, so their order is whatever the setters
 * received.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class TopRankModel implements HomeBaseModel {
    private List<TopRank> dataDesc;
    private List<TopRank> dataAsc;
    private int timeTag;


    public List<TopRank> getDataDesc() {
        return this.dataDesc;
    }

    public void setDataDesc(List<TopRank> dataDesc) {
        this.dataDesc = dataDesc;
    }

    public List<TopRank> getDataAsc() {
        return dataAsc;
    }

    public void setDataAsc(List<TopRank> dataAsc) {
        this.dataAsc = dataAsc;
    }

    public int getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(int timeTag) {
        this.timeTag = timeTag;
    }
}
