/*
 * Reads altitude from two independent sources through one SensorDataCallback. getGPSAltitude is
 * synchronous: it reads the GPS provider's last known fix and calls onLocationReceived, then
 * onAltitudeReceived, or onError instead. getBarometricAltitude is asynchronous: it takes the
 * first pressure reading, unregisters, and reports pressure and then the derived altitude.
 * onLocationReceived is used only on the GPS path, and onPressureReceived only on the barometer
 * path.
 */
package com.th.bimdatas.app.forms.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager

/**
 * 海拔：GPS 最近一次定位的海拔，或由气压传感器按标准大气压换算的海拔。
 */
object SensorUtils {

    interface SensorDataCallback {
        fun onAltitudeReceived(altitude: Double)
        fun onLocationReceived(location: Location)
        fun onPressureReceived(pressure: Float)
        fun onError(message: String)
    }

    fun getGPSAltitude(context: Context, callback: SensorDataCallback) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            // No new fix is requested, so the result may be old, or null if GPS has not produced a
            // fix.
            lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            callback.onError("缺少定位权限")
            return
        }
        if (location == null || !location.hasAltitude()) {
            callback.onError("GPS无海拔数据")
            return
        }
        callback.onLocationReceived(location)
        callback.onAltitudeReceived(location.altitude)
    }

    fun getBarometricAltitude(context: Context, callback: SensorDataCallback) {
        val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sm.getDefaultSensor(Sensor.TYPE_PRESSURE)
        if (sensor == null) {
            callback.onError("设备没有气压传感器")
            return
        }
        sm.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                sm.unregisterListener(this)
                // values[0] is pressure in hPa. The altitude is computed against the 1013.25 hPa
                // standard sea level, so a reading of 1013.25 gives about 0 m.
                val pressure = event.values[0]
                callback.onPressureReceived(pressure)
                callback.onAltitudeReceived(
                    SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure).toDouble()
                )
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }
}
