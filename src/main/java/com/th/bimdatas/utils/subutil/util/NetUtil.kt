/*
 * Classifies the active network as Wi-Fi, another internet-capable network, or none, using
 * ConnectivityManager capabilities.
 */
package com.th.bimdatas.utils.subutil.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetUtil {
    const val NETWORK_MOBILE = 0
    const val NETWORK_NONE = 1
    const val NETWORK_WIFI = 2

    /**
     * 网络状态：NETWORK_NONE 无网络，NETWORK_WIFI，NETWORK_MOBILE
     */
    fun getNetWorkStart(context: Context?): Int {
        // A null context or a missing service yields NETWORK_NONE instead of throwing.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_NONE
        return when {
            // Wi-Fi is checked first; any other transport with internet capability, not only
            // cellular, is reported as NETWORK_MOBILE.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NETWORK_MOBILE
            else -> NETWORK_NONE
        }
    }
}
