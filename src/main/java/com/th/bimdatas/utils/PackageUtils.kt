/*
 * Reads this app's own PackageInfo for its version name and version code.
 */
package com.th.bimdatas.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object PackageUtils {

    /**
     * 版本名
     */
    fun packageName(context: Context): String? {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * 版本号
     */
    fun packageCode(context: Context): Int {
        // The long code is cut to Int, which keeps only its low 32 bits.
        return PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()
    }
}
