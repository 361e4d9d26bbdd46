/*
 * Shared constants for the training module: role ids, member event codes, a permission request
 * code, questionnaire type keys, an untested marker and an intent key.
 */
package com.teldatro.train.utils;

public class Constants {
    /**
     * HOST and MEMBER_ENTER both equal 1, and MEMBER_EXIT equals WRITE_PERMISSION_REQ_CODE at 2,
     * so compare a value only with constants from its own group.
     */
    public static final int HOST  = 1;
    public static final int MEMBER = 0;
    public static final int HOST_LEAVE = 3;
    public static final int MEMBER_ENTER = 1;
    public static final int MEMBER_EXIT = 2;
    public static  final int HOST_BACK = 4;
    public static  final int MEMBER_SEND_HERT = 5;
    public static final int WRITE_PERMISSION_REQ_CODE = 2;
    public static final String TYPE_PAPER_SYSTEM = "TYPE_PAPER_SYSTEM";//培训的系统问卷
    public static final String TYPE_TRAINING_SYSTEM = "TYPE_TRAINING_SYSTEM";//直播间系统问卷
    public static final String TYPE_TRAINING = "TYPE_TRAINING";//问卷
    public static final String UNTESTED = "3";
    //区别交卷和判卷界面的标志位key
    public static final String ID_STATUS = "id_status";
    public Constants() {
    }
}
