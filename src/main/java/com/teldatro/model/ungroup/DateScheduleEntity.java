/*
 * Describes one shift with its ids, its name, and start and end times kept as strings.
 */
package com.teldatro.model.ungroup;

public class DateScheduleEntity {

    /**
     * shiftId : 68
     * afterwork : 06:10
     * startwork : 06:10
     * shiftName : 班制1
     * timeId : 8
     */

    public int shiftId;
    public String afterwork;
    public String startwork;
    public String shiftName;
    public int timeId;
}
