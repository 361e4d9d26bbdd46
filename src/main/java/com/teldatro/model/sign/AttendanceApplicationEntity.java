/*
 * Entry whose defaults are type -1, empty name, iconId 0, status 2.
 */
package com.teldatro.model.sign;

public class AttendanceApplicationEntity {
    public int type = -1;
    public String name = "";
    public int iconId = 0;
    public int status = 2;
}
