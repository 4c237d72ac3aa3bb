// Stands in for Tencent Bugly's crash reporter (an outside service): reports are logged, not sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void putUserData(Context context, String key, String value) {
        Log.i(TAG, key + "=" + value);
    }

    /**
     * category and extra never reach the log here, while Bugly sends both with the report.
     */
    public static void postException(int category, String name, String message, String stack, Map<String, String> extra) {
        Log.w(TAG, name + ": " + message + " " + stack);
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "caught", throwable);
    }

    public static class UserStrategy {
        private String appChannel;
        private String appVersion;
        private String appPackageName;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppPackageName() {
            return appPackageName;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }
    }
}
