/*
 * Holds one start and end time pair inside a shift template, with its effective start and end
 * times, ids and a name, matching the sample keys in the class comment. All times are plain
 * strings, so no parsing or validation happens here; the effective times carry seconds while
 * startwork and afterwork do not. ShiftDetailBean keeps a list of these.
 */
package com.teldatro.model.scheduling;

import java.io.Serializable;

public class ShiftTimeBean implements Serializable {
    /**
     * afterwork : 17:00
     * effectiveAfterTime : 18:00:00
     * effectiveStartTime : 02:00:00
     * shiftId : 138
     * shiftName :
     * startwork : 09:00
     * templateId : 1323
     * timeId : 139
     */
    private String afterwork;
    private String effectiveAfterTime;
    /**
     * The sample shows 02:00:00 here, earlier than startwork at 09:00, and nothing in this class
     * checks the order of these times.
     */
    private String effectiveStartTime;
    /**
     * A String while templateId and timeId are ints, though the sample shows all three as numbers.
     */
    private String shiftId;
    private String shiftName;
    private String startwork;
    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    private int templateId;
    /**
     * Also an int, so it defaults to 0 when absent.
     */
    private int timeId;

    public String getAfterwork() {
        return afterwork;
    }

    public void setAfterwork(String afterwork) {
        this.afterwork = afterwork;
    }

    public String getEffectiveAfterTime() {
        return effectiveAfterTime;
    }

    public void setEffectiveAfterTime(String effectiveAfterTime) {
        this.effectiveAfterTime = effectiveAfterTime;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getStartwork() {
        return startwork;
    }

    public void setStartwork(String startwork) {
        this.startwork = startwork;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }
}
