// Stand-in for JPush's notification message (cn.jpush.android, not served on Maven Central).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{extras='" + notificationExtras + "'}";
    }
}
