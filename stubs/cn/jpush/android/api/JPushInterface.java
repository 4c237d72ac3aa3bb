// Stand-in for the JPush (Jiguang) Android push SDK's JPushInterface (cn.jpush.android, not served on
// Maven Central). There is no push service behind it: init, debug mode and alias are only logged;
// a custom message reaches the app's receiver only as a broadcast (see JPushMessageReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    /** The extra holding a custom message's body. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String TAG = "JPush";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init: no push service in this build");
    }

    /**
     * Nothing reaches onAliasOperatorResult here; JPush reports each alias call's outcome there.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        if (debug) Log.d(TAG, "setAlias " + sequence + ": " + alias);
    }
}
