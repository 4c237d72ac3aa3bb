// Stand-in for JPush's alias/tag operation result (cn.jpush.android, not served on Maven Central).
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;

    public String getAlias() { return alias; }
    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + "}";
    }
}
