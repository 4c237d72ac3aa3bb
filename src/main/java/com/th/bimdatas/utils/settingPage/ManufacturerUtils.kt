/*
 * Reports which phone maker made the device. Each property reads Build.MANUFACTURER, lowercases it
 * with the default locale and checks whether it contains a fixed maker name. Every property also
 * requires Build.BRAND to be non-null, and each one recomputes its result on every read.
 */
package com.th.bimdatas.utils.settingPage

import android.os.Build
import java.util.Locale

object ManufacturerUtils {

    /**
     * The only check that accepts two names: a manufacturer containing either huawei or honor
     * returns true.
     */
    val isHuawei: Boolean
        get() = (Build.BRAND != null && (Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei")
                || Build.MANUFACTURER.lowercase(
            Locale.getDefault()
        ).contains("honor")))

    val isXiaomi: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "xiaomi"
        )

    val isOPPO: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "oppo"
        )

    val isVIVO: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "vivo"
        )

    val isMeizu: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "meizu"
        )

    val isSamsung: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "samsung"
        )

    val isLeTV: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "letv"
        )

    val isSmartisan: Boolean
        get() = Build.BRAND != null && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains(
            "smartisan"
        )
}
