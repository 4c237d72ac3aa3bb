// Stand-in for OpenCV's Android loader callback (org.opencv.android: the Android SDK part, not in the
// served desktop build org.openpnp:opencv).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
