package com.teldatro.timebar.bean;

/** Scale of the time ruler: labels every hour (day), every 10 minutes (hours) or every minute (minute). */
public enum ScaleMode {
    KEY_DAY,
    KEY_HOURS,
    KEY_MINUTE
}
