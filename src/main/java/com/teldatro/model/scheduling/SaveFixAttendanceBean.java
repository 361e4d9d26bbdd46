/*
 * Describes a fixed attendance group to be saved: its name, department, shift type, holiday
 * settings, weekly schedule and special dates. Fields line up with the sample keys in the class
 * comment. The id is a boxed Integer, so it can stay null when no id is given, while the primitive
 * int fields fall back to 0 when unset.
 */
package com.teldatro.model.scheduling;

import java.util.List;

public class SaveFixAttendanceBean {

    /**
     * isFestival : 1
     * festivalState : 00000000
     * groupName : 固定考勤組2
     * shiftType : 0
     * depId : 1244
     * groupWeeks : []
     * groupSpecialDates : []
     */

    private int isFestival;
    private String festivalState;
    private String groupName;
    private int shiftType;
    /**
     * Kept as a String although the sample shows a number such as 1244, so callers pass it as
     * text.
     */
    private String depId;
    /**
     * Weekly schedule entries, one GroupWeeksBean each; the list may be empty, as in the sample.
     */
    private List<GroupWeeksBean> groupWeeks;
    /**
     * Typed as Object, so any JSON value can be held here; callers must cast whatever they read
     * back.
     */
    private Object groupSpecialDates;
    private Integer id;

    public int getIsFestival() {
        return isFestival;
    }

    public void setIsFestival(int isFestival) {
        this.isFestival = isFestival;
    }

    public String getFestivalState() {
        return festivalState;
    }

    public void setFestivalState(String festivalState) {
        this.festivalState = festivalState;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getShiftType() {
        return shiftType;
    }

    public void setShiftType(int shiftType) {
        this.shiftType = shiftType;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public List<GroupWeeksBean> getGroupWeeks() {
        return groupWeeks;
    }

    public void setGroupWeeks(List<GroupWeeksBean> groupWeeks) {
        this.groupWeeks = groupWeeks;
    }

    public Object getGroupSpecialDates() {
        return groupSpecialDates;
    }

    public void setGroupSpecialDates(Object groupSpecialDates) {
        this.groupSpecialDates = groupSpecialDates;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
