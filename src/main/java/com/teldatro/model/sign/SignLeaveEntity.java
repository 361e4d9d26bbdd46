/*
 * Leave record with all text fields except the int leavetype.
 */
package com.teldatro.model.sign;

public class SignLeaveEntity {
    public String id,leavedate,aftertime,userid,leaveid,starttime;
    public int leavetype;

}
