// Stand-in for cn.jpush (JPush SDK), not served by any registry: only the members this project calls.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;
    public String notificationExtras;
}
