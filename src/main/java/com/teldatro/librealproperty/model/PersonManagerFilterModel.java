/*
 * Plain serializable holder for person-manager filter criteria: a type, search text, a sort value,
 * visit and deal time ranges as strings, a visit project, owner text, and visit-count and
 * deal-count choices. Each field has a matching getter and setter with no checks, so any value,
 * including null strings and negative ints, is stored as given.
 */
package com.teldatro.librealproperty.model;

import java.io.Serializable;

/**
 * Serializable lets the whole object be put into a Bundle or Intent extra, as long as every field
 * stays serializable; all fields here are Strings and ints.
 */
public class PersonManagerFilterModel implements Serializable {


    private int type;

    private String searchStr;

    private int sort;

    private String visitStartTime;

    private String visitEndTime;

    private String visitProject;

    private String dealStartTime;

    private String dealSEndTime;

    private String belongsTo;

    /**
     * A new instance holds 0 here and in dealQuantity, but in DrawViewAllCustomerFilter 0 is the
     * code of the first radio option and -1 means none chosen, so a default model does not mean no
     * choice under that coding.
     */
    private int visitTimes;

    private int dealQuantity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    public String getVisitProject() {
        return visitProject;
    }

    public void setVisitProject(String visitProject) {
        this.visitProject = visitProject;
    }

    public String getDealStartTime() {
        return dealStartTime;
    }

    public void setDealStartTime(String dealStartTime) {
        this.dealStartTime = dealStartTime;
    }

    public String getDealSEndTime() {
        return dealSEndTime;
    }

    public void setDealSEndTime(String dealSEndTime) {
        this.dealSEndTime = dealSEndTime;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public void setBelongsTo(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    public int getVisitTimes() {
        return visitTimes;
    }

    public void setVisitTimes(int visitTimes) {
        this.visitTimes = visitTimes;
    }

    public int getDealQuantity() {
        return dealQuantity;
    }

    public void setDealQuantity(int dealQuantity) {
        this.dealQuantity = dealQuantity;
    }
}
