// Stand-in for the UC crash SDK's CrashApi (bundled in Umeng APM; see UMCrash for why Umeng is not
// used here). A plain crash-report stand-in: custom logs go to the Android log.
package com.uc.crashsdk.export;

import android.util.Log;

public final class CrashApi {
    private static final CrashApi INSTANCE = new CrashApi();

    private CrashApi() {
    }

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    public boolean generateCustomLog(CustomLogInfo info) {
        Log.e("CrashApi", info.mLogType + ": " + info.mData);
        return true;
    }
}
