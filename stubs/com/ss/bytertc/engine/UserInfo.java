// Stand-in for com.ss.bytertc (Volcengine RTC SDK), not served by any registry: only the members this project calls.
package com.ss.bytertc.engine;

public class UserInfo {
    private final String uid;
    private final String extraInfo;

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
        this.extraInfo = extraInfo;
    }

    public String getUid() { return uid; }
    public String getExtraInfo() { return extraInfo; }
}
