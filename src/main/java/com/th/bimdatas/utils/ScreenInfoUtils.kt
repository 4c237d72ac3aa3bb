/*
 * Display helpers: one compares real and app-usable metrics, the other reads the system's
 * navigation bar height resource.
 */
package com.th.bimdatas.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenInfoUtils {

    /**
     * 是否有虚拟导航栏：屏幕真实高度大于可用高度
     */
    fun hasVirtualNavigationBar(context: Context): Boolean {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        display.getRealMetrics(real)
        display.getMetrics(usable)
        // Either axis counts, so a bar placed on the side in landscape is detected too.
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0
    }

    /**
     * 导航栏高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 for a missing resource, which gives a height of 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
