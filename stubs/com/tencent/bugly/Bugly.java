// Stands in for Tencent Bugly (a crash-report and upgrade service, not reachable here): a plain stand-in that only logs.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

public final class Bugly {
    private Bugly() {
    }

    /**
     * Installs no crash handler, unlike Bugly's init.
     */
    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
        Log.i("Bugly", "init " + appId + " (stand-in: nothing is reported)");
    }
}
