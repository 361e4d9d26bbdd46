// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMMessageOfflinePushSettings {
    public enum NotifyMode { Normal, Custom }

    public static class AndroidSettings {
        private String title;
        private NotifyMode notifyMode = NotifyMode.Normal;

        public void setTitle(String title) { this.title = title; }
        public void setNotifyMode(NotifyMode mode) { notifyMode = mode; }
    }

    public static class IOSSettings {
        private boolean badgeEnabled;

        public void setBadgeEnabled(boolean enabled) { badgeEnabled = enabled; }
    }

    private boolean enabled = true;
    private String descr;
    private AndroidSettings androidSettings;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setDescr(String descr) { this.descr = descr; }
    public void setAndroidSettings(AndroidSettings s) { androidSettings = s; }
}
