package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * A visit (track) of a blacklisted person: personInfoId, the shop (depId, depName), createTime
 * ("yyyy-MM-dd HH:mm:ss") and the captures of the visit (locusRecords). Serializable: passed to the
 * visit details.
 */
public class LocusModel implements Serializable {

    private Integer personInfoId;
    private int depId;
    private String depName;
    private String createTime;
    private List<LocusRecordsBean> locusRecords;

    public Integer getPersonInfoId() {
        return personInfoId;
    }

    public void setPersonInfoId(Integer personInfoId) {
        this.personInfoId = personInfoId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<LocusRecordsBean> getLocusRecords() {
        return locusRecords;
    }

    public void setLocusRecords(List<LocusRecordsBean> locusRecords) {
        this.locusRecords = locusRecords;
    }
}
