/*
 * Debounces clicks across the whole app with one shared timestamp.
 */
package com.th.bimdatas.utils

object ClickUtils {
    private const val MIN_CLICK_DELAY_TIME = 1000
    private var lastClickTime = 0L

    /**
     * 距上次点击已超过 MIN_CLICK_DELAY_TIME 时返回 true（可以响应），连续快速点击返回 false
     */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val flag = now - lastClickTime >= MIN_CLICK_DELAY_TIME
        // The time is updated even on rejected clicks, so clicks at 0, 900 and 1800 ms give true,
        // false, false.
        lastClickTime = now
        return flag
    }
}
