/*
 * Holds four pairs of long start and end times: an overall pair, a now pair, an hour pair and a
 * minute pair. They are set and read through plain accessors, and toString prints all eight
 * values. The pairs are independent, and no setter checks that a start comes before its end or
 * that one range lies inside another.
 */
package com.teldatro.model.ungroup;

public class VideoTimeInfo {

    /**
     * The unit of these values is not fixed here. Every pair must be written in the same unit the
     * caller expects back.
     */
    private long starttime; // 开始时间
    private long endtime;    //结束时间
    private long nowstarttime;
    private long nowendtime;
    private long hourStartTime;
    private long hourEndTime;
    private long minutesStartTime;
    private long minutesEndTime;

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getEndtime() {
        return endtime;
    }

    public long getNowendtime() {
        return nowendtime;
    }

    public void setNowendtime(long nowendtime) {
        this.nowendtime = nowendtime;
    }

    public long getNowstarttime() {
        return nowstarttime;
    }

    public void setNowstarttime(long nowstarttime) {
        this.nowstarttime = nowstarttime;
    }

    public long getHourEndTime() {
        return hourEndTime;
    }

    public void setHourEndTime(long hourEndTime) {
        this.hourEndTime = hourEndTime;
    }

    public long getHourStartTime() {
        return hourStartTime;
    }

    public void setHourStartTime(long hourStartTime) {
        this.hourStartTime = hourStartTime;
    }

    public long getMinutesEndTime() {
        return minutesEndTime;
    }

    public void setMinutesEndTime(long minutesEndTime) {
        this.minutesEndTime = minutesEndTime;
    }

    public long getMinutesStartTime() {
        return minutesStartTime;
    }

    public void setMinutesStartTime(long minutesStartTime) {
        this.minutesStartTime = minutesStartTime;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order. On a new instance this shows
        // VideoTimeInfo{starttime=0, endtime=0, ...} with every value at 0.
        return "VideoTimeInfo{" +
                "starttime=" + starttime +
                ", endtime=" + endtime +
                ", nowstarttime=" + nowstarttime +
                ", nowendtime=" + nowendtime +
                ", hourStartTime=" + hourStartTime +
                ", hourEndTime=" + hourEndTime +
                ", minutesStartTime=" + minutesStartTime +
                ", minutesEndTime=" + minutesEndTime +
                '}';
    }
}
