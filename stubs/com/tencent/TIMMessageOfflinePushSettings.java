// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMMessageOfflinePushSettings {
    public enum NotifyMode { Normal, Custom }

    public static class AndroidSettings {
        private String title, sound;
        private NotifyMode notifyMode = NotifyMode.Normal;

        public void setTitle(String title) { this.title = title; }
        public void setSound(android.net.Uri sound) { this.sound = String.valueOf(sound); }
        public void setNotifyMode(NotifyMode mode) { notifyMode = mode; }
    }

    public static class IOSSettings {
        private String sound;
        private boolean badgeEnabled;

        public void setSound(String sound) { this.sound = sound; }
        public void setBadgeEnabled(boolean enabled) { badgeEnabled = enabled; }
    }

    private boolean enabled = true;
    private String descr, ext;
    private AndroidSettings androidSettings;
    private IOSSettings iosSettings;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setDescr(String descr) { this.descr = descr; }
    public void setExt(byte[] ext) { this.ext = ext == null ? null : new String(ext); }
    public void setAndroidSettings(AndroidSettings s) { androidSettings = s; }
    public void setIOSSettings(IOSSettings s) { iosSettings = s; }
}
