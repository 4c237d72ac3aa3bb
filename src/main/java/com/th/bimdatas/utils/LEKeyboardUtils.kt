/*
 * Tracks soft-keyboard height per key with global-layout listeners on the activity's decor view,
 * calling back only when the height changes.
 */
package com.th.bimdatas.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window

/**
 * 软键盘高度变化监听，按 key 区分多个监听
 */
object LEKeyboardUtils {
    /**
     * Keyed by the caller's key, null included, with one listener per key.
     */
    private val listeners = HashMap<String?, ViewTreeObserver.OnGlobalLayoutListener>()

    fun registerSoftInputChangedListener(activity: Activity, key: String?, listener: (Int) -> Unit) {
        // Registering a key again first detaches its old listener from this window.
        unregisterSoftInputChangedListener(activity.window, key)
        val decor = activity.window.decorView
        var last = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decor.getWindowVisibleDisplayFrame(rect)
            val bar = if (ScreenInfoUtils.hasVirtualNavigationBar(activity)) ScreenInfoUtils.getNavigationBarHeight(activity) else 0
            // 可见区域底部以下、导航栏以上的部分即软键盘
            val height = (decor.bottom - rect.bottom - bar).coerceAtLeast(0)
            // E.g. decor bottom 2400, visible bottom 1500 and bar 120 give 780; last starts at 0,
            // so a closed keyboard on the first layout reports nothing.
            if (height != last) {
                last = height
                listener(height)
            }
        }
        listeners[key] = layoutListener
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun unregisterSoftInputChangedListener(window: Window, key: String?) {
        listeners.remove(key)?.let { window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }
}
