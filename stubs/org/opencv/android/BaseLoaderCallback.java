// Stand-in for OpenCV's Android BaseLoaderCallback (org.opencv.android, not in the served desktop
// build org.openpnp:opencv): a failed load is logged.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        // Only logs; OpenCV's also shows a failure dialog.
        if (status != SUCCESS) Log.e("OpenCV", "OpenCV library could not be loaded, status " + status);
    }
}
