package com.teldatro.model.alarm;

import java.io.Serializable;

/**
 * A shop of the alarm settings: depId, depName, depStatus (1 alarms on), pyName (the name's pinyin)
 * and sortLetter (its upper-case first letter, "#" when none; the list's section header).
 * Serializable: passed to the shop's device list and back; equal by depId, so the returned copy finds
 * its row again.
 */
public class AlarmDepInfo implements Serializable {

    private String depId;
    private String depName;
    private int depStatus;
    private String pyName;
    private String sortLetter;

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getDepStatus() {
        return depStatus;
    }

    public void setDepStatus(int depStatus) {
        this.depStatus = depStatus;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlarmDepInfo)) return false;
        AlarmDepInfo other = (AlarmDepInfo) o;
        return depId != null && depId.equals(other.depId);
    }

    @Override
    public int hashCode() {
        return depId == null ? 0 : depId.hashCode();
    }
}
