// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {
    private Calendar startTime;
    private Calendar stopTime;

    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar startTime) { this.startTime = startTime; }
    public Calendar getStopTime() { return stopTime; }
    public void setStopTime(Calendar stopTime) { this.stopTime = stopTime; }
}
