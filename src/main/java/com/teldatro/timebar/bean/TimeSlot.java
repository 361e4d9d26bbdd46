package com.teldatro.timebar.bean;

/** A stretch of recorded video on one day: start and end in epoch millis, the day's start, and its position. */
public class TimeSlot {

    private final long currentDayStartTimeMillis;
    private final long startTime;
    private final long endTime;
    private final int position;

    public TimeSlot(long currentDayStartTimeMillis, long startTime, long endTime, int position) {
        this.currentDayStartTimeMillis = currentDayStartTimeMillis;
        this.startTime = startTime;
        this.endTime = endTime;
        this.position = position;
    }

    public long getCurrentDayStartTimeMillis() {
        return currentDayStartTimeMillis;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPosition() {
        return position;
    }
}
