/*
 * Marks the AMap location SDK's privacy notice as shown and agreed for the application context,
 * then logs the SHA-1 fingerprint of the app's first signing certificate. The fingerprint is
 * printed as upper-case hex bytes, each followed by a colon.
 */
package com.th.bimdatas.map.amap.location

import android.content.pm.PackageManager
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.th.bimdatas.THApplication
import java.security.MessageDigest
import java.util.Locale

object AMapConfig {
    fun config() {
        AMapLocationClient.updatePrivacyShow(THApplication.context, true, true)
        AMapLocationClient.updatePrivacyAgree(THApplication.context, true)
        // 获取SHA1
        SHA1()
    }

    /**
     * 获取SHA1
     */
    fun SHA1() {
        try {
            val info = THApplication.context.packageManager.getPackageInfo(
                THApplication.context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Only the first signature is hashed, even if the package has several.
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val hexString = StringBuffer()
            for (i in publicKey.indices) {
                val appendString =
                    Integer.toHexString(0xFF and publicKey[i].toInt())
                        .uppercase(Locale.US)
                // Pads single-digit bytes so every byte takes two hex digits, e.g. 0x0A gives "A",
                // written as "0A".
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
                // The colon is also appended after the last byte, so the logged string ends with
                // ':'.
                hexString.append(":")
            }
            val result = hexString.toString()
            Log.d("SHA1", result)
        } catch (e: Exception) {
            // Any failure, such as a missing signature, is only logged, and config() still returns
            // normally.
            Log.d("SHA1 error", e.message ?: "")
        }
    }
}
