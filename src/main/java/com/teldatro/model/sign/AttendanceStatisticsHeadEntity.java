/*
 * Three public int counters, all starting at zero when unset.
 */
package com.teldatro.model.sign;

public class AttendanceStatisticsHeadEntity {

    /**
     * normal : 0
     * noSign : 1
     * userNumber : 1
     */

    public int normal,noSign,userNumber;

}
