/*
 * Paged attendance statistics: total is a count and data holds the rows. Each ContentBean row is a
 * flat set of public fields, almost all text, so callers parse times and counts themselves.
 */
package com.teldatro.model.sign;

import java.util.List;

public class AttendanceStatisticsEntity  {

    /**
     * Separate from data.size(); nothing here keeps the two equal.
     */
    public int total;
    /**
     * Null until assigned, so iterate only after a null check.
     */
    public List<ContentBean> data;

    /**
     * One statistics row; both signss and signs exist as separate fields.
     */
    public static class ContentBean  {

        public String id;
        public String addressDepName;
        public String enterpriseId;
        public String tjDate;
        public String shiftTimeId;
        public String signss;
        public String firstUrl;
        public String userNumber;
        public String firstDescribet;
        public String leaveTime;
        public String startWork;
        public String lastSignType;
        public String overworkTime;
        public String enterpriseName;
        public String dayType;
        public String outWork;
        public String attendanceTime;
        public String lastUrl;
        public String leaveEarlyTime;
        public String address;
        public String userName;
        public String applyId;
        public String lastDescribet;
        public String fieldType;
        public String signs;
        public String noSigninTime;
        public String firstSignType;
        public String attendanceNum;
        public String describet;
        public String afterWork;
        public String lastAttachmentsId;
        public String specialType;
        public String absenteeismTime;
        public String firstAttachmentsId;
        public String applyOffId;
        public String applyLeaveDates;
        public String applyOffDates;
        public String applyOffTime;
        /**
         * Only leaveEarlyNum, noSigninNum and lateNum are ints and default to 0; the other counts,
         * such as attendanceNum, are strings and stay null when absent.
         */
        public int leaveEarlyNum;
        public int noSigninNum;
        public String realAttendanceNum;
        public String firstSign;
        public int lateNum;
        public String lastSign;
        public String lateTime;
        public String realAttendanceTime;
        public String userId;
    }
}
