/*
 * Holds one entry that combines a list of RealPropertyDictionaryModel items with a department
 * name, a type name, an int type and a sort-time string. Each of these is reached by a plain
 * getter and setter.
 */
package com.teldatro.model.realproperty;

import java.util.List;

/**
 * 回访记录 + 接待记录
 */
public class ReturnVisitAndReceptionRecordModel {

    private List<RealPropertyDictionaryModel> infos; //列表

    private String depName;

    private String typeName;

    /**
     * Any int is accepted, and 0 is also the value when the field is never set.
     */
    private int type; //0是回访，1是接待

    /**
     * Kept as a raw string; nothing in this class parses or compares it.
     */
    private String sortTime;

    public List<RealPropertyDictionaryModel> getInfos() {
        return infos;
    }

    public void setInfos(List<RealPropertyDictionaryModel> infos) {
        this.infos = infos;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }
}
