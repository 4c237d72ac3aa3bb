// Stand-in for OpenCV's Android loader (org.opencv.android, not in the served desktop build
// org.openpnp:opencv): loads the served build's native library for this host
// (nu.pattern.OpenCV.loadLocally, linux x86_64 / ARMv8 and others).
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public final class OpenCVLoader {
    private static boolean loaded;

    private OpenCVLoader() {
    }

    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                Log.e("OpenCV", "native library not loaded", t);
            }
        }
        return loaded;
    }

    /** No OpenCV Manager app: loads in place and reports to the callback. */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        boolean ok = initDebug();
        // The callback runs before initAsync returns; OpenCV's reports later, once the Manager
        // service answers.
        callback.onManagerConnected(ok ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return ok;
    }
}
