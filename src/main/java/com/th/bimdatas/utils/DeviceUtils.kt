/*
 * Reads the display's pixel height through getRealMetrics rather than the app-usable metrics.
 */
package com.th.bimdatas.utils

import android.app.Activity
import android.util.DisplayMetrics

object DeviceUtils {

    /**
     * 屏幕完整高度（含状态栏、导航栏）
     */
    fun getFullScreenHeight(activity: Activity): Int {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(dm)
        return dm.heightPixels
    }
}
