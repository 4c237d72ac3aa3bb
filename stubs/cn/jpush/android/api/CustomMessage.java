// Stand-in for JPush's custom (in-app) message (cn.jpush.android, not served on Maven Central).
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
