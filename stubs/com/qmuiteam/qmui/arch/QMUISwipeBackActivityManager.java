// Stands in for QMUI's arch module (com.qmuiteam.qmui.arch), which is not served.
package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * QMUI tracks activities here so a swipe can reveal the one below; swipe-back gestures are not
 * stood in for, so there is nothing to track.
 */
public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    /**
     * Unlike QMUI, registers no activity lifecycle callbacks.
     */
    public static void init(Application application) {
    }
}
