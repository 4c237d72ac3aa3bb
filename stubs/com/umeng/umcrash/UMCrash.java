// Stand-in for Umeng APM's UMCrash (com.umeng.umsdk:apm 1.8.0 needs umsdk:common, whose UMConfigure
// can't load on the JVM). A plain crash-report stand-in: custom logs go to the Android log.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(String message, String type) {
        Log.e("UMCrash", type + ": " + message);
    }
}
