/*
 * Fetches one position fix and then its street address for a caller-supplied callback.
 * getLocationAndAddress picks the first enabled provider, listens on the main looper and arms a
 * 30-second timeout, and whichever of the first fix or the timeout comes first removes the
 * listener. A fix is reported at once and passed to getAddress, which geocodes on a new thread and
 * posts the address or an error back to the main thread.
 */
package com.th.bimdatas.app.forms.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * 定位与地址：取一次当前位置（GPS 优先，其次网络），再由 Geocoder 反查地址。
 */
object LocationUtils {

    private const val LOCATION_TIMEOUT_MS = 30_000L

    data class LocationData(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Float,
        val timestamp: Long
    )

    data class AddressInfo(
        val fullAddress: String?,
        val country: String?,
        val adminArea: String?,
        val locality: String?,
        val subLocality: String?,
        val thoroughfare: String?,
        val postalCode: String?,
        val countryCode: String?
    )

    /**
     * onLocationReceived comes first and is followed by either onAddressReceived or onError, so
     * onError can arrive after a location. When there is no fix, only onError is called.
     */
    interface LocationCallback {
        fun onLocationReceived(locationData: LocationData)
        fun onAddressReceived(addressInfo: AddressInfo)
        fun onError(message: String)
    }

    fun getLocationAndAddress(context: Context, callback: LocationCallback) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is tried before network. With both disabled, provider is null and the request ends
        // with an error.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { lm.isProviderEnabled(it) }
        if (provider == null) {
            callback.onError("定位服务未开启")
            return
        }
        val handler = Handler(Looper.getMainLooper())
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The listener and the pending timeout are removed before reporting, so only the
                // first fix is used and the timeout cannot fire after it.
                lm.removeUpdates(this)
                handler.removeCallbacksAndMessages(null)
                callback.onLocationReceived(
                    LocationData(location.latitude, location.longitude, location.accuracy, location.time)
                )
                getAddress(context, location, callback)
            }
        }
        try {
            lm.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            // Without a fix in time (indoors, say), the updates stop and the caller hears why.
            handler.postDelayed({
                lm.removeUpdates(listener)
                callback.onError("定位超时")
            }, LOCATION_TIMEOUT_MS)
        } catch (e: SecurityException) {
            callback.onError("缺少定位权限")
        }
    }

    private fun getAddress(context: Context, location: Location, callback: LocationCallback) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            try {
                val address = Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                if (address == null) {
                    handler.post { callback.onError("未找到地址") }
                    return@Thread
                }
                // maxAddressLineIndex is -1 when the address has no lines, which gives an empty
                // range, an empty join and a null fullAddress. Lines "A" and "B" give "A B", and
                // mapNotNull drops null lines.
                val lines = (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }
                val info = AddressInfo(
                    lines.joinToString(" ").ifEmpty { null },
                    address.countryName,
                    address.adminArea,
                    address.locality,
                    address.subLocality,
                    address.thoroughfare,
                    address.postalCode,
                    address.countryCode
                )
                handler.post { callback.onAddressReceived(info) }
            } catch (e: Exception) {
                handler.post { callback.onError("地址解析失败: ${e.message}") }
            }
        }.start()
    }
}
