// Stand-in for the JPush (Jiguang) Android push SDK's JPushInterface (cn.jpush.android, not served on
// Maven Central). There is no push service behind it: init, debug mode and alias are only logged,
// so the app starts and no push messages ever arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init: no push service in this build");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (debug) Log.d(TAG, "setAlias " + sequence + ": " + alias);
    }
}
