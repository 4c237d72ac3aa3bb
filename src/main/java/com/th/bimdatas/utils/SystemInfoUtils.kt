/*
 * Asks ActivityManager for memory info and returns availMem, the memory available to the whole
 * system rather than to this app.
 */
package com.th.bimdatas.utils

import android.app.ActivityManager
import android.content.Context

object SystemInfoUtils {

    /**
     * 剩余可用内存（字节）
     */
    fun getTotalRemainsMemoryCount(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.availMem
    }
}
