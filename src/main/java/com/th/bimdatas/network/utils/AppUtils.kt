package com.th.bimdatas.network.utils

import android.os.Build

/**
 * 设备信息
 */
object AppUtils {
    /** 手机型号 */
    val mobileModel: String
        get() = Build.MODEL

    /** 手机厂商 */
    val mobileManufacturer: String
        get() = Build.MANUFACTURER

    /** 系统版本 */
    val sdkVersion: String
        get() = Build.VERSION.RELEASE
}
