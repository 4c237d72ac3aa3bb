/*
 * Supplies the Android implementation of Platform, named after the device's SDK level.
 */
package com.th.kmm_shared

import android.os.Build

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
}
