/*
 * Feeds Mapbox's location puck from the AMap location SDK. Each successful AMap fix is converted
 * from GCJ-02 to WGS-84, pushed to the single registered LocationConsumer and stored as the shared
 * LocationManager's lastLocation. Bearing comes from the orientation sensor when the device has
 * one, otherwise from the AMap fix. Registering a consumer starts location updates and the sensor
 * listener, and unregistering stops them. reload() rebuilds the client options from the stored
 * mode and restarts updates.
 */
package com.th.bimdatas.map.amap.location

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.th.bimdatas.THApplication
import com.th.bimdatas.app.tools.compass.ui.CompassActivity
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.map.mapbox.location.Location
import com.th.bimdatas.map.mapbox.location.LocationManager
import com.th.bimdatas.network.utils.Preference

class AMapLocationProvider(
    val locationManager: LocationManager
) : LocationProvider, SensorEventListener {
    /**
     * Stored preference that indexes the interval table in emitFakeLocations and must be 0, 1 or
     * 2; it is read again each time the options are rebuilt.
     */
    private var locationModeIndex by Preference("LOCATION_MODE_KEY", 0, Int::class.java)

    private val mLocationClient = AMapLocationClient(THApplication.context)
    private val mSensorManager: SensorManager =
        ContextCompat.getSystemService(THApplication.context, SensorManager::class.java) as SensorManager
    /**
     * Null when the device has no orientation sensor, and that case decides where bearing comes
     * from throughout the class.
     */
    private val mOrientation: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    /**
     * Only one consumer is held at a time; while this is null, every fix is dropped.
     */
    private var locationConsumer: LocationConsumer? = null

    init {
        // 设置定位参数
        emitFakeLocations()
    }

    /**
     * Restarts updates whether or not a consumer is registered; without one, the fixes are simply
     * discarded by the listener.
     */
    fun reload() {
        mLocationClient.stopLocation()
        emitFakeLocations()
        mLocationClient.startLocation()
    }

    /**
     * Builds a new option set and installs the fix listener on the client; called from init and
     * from reload().
     */
    private fun emitFakeLocations() {
        // 给定位客户端对象设置定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Transport
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置发起定位请求的间隔。
        mLocationOption.interval = 1000L * listOf(5, 1, 10)[locationModeIndex]
        mLocationOption.httpTimeOut = 20000
        //获取方向信息
        // 手机无指南针的，开启本属性
        if (mOrientation == null) {
            mLocationOption.isSensorEnable = true
        }
        //设置是否只定位一次
        mLocationOption.isOnceLocation = false
        //开启缓存机制
        mLocationOption.isLocationCacheEnable = true
        //是否返回地址信息
        mLocationOption.isNeedAddress = false
        //是否允许模拟软件Mock位置结果，多为模拟GPS定位结果
        mLocationOption.isMockEnable = true
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.setLocationListener { location ->
            // fire event
            val consumer = locationConsumer ?: return@setLocationListener
            // An error code of 0 means success; other codes are only logged. In the acceptance
            // test below, && binds tighter than ||, so a type 6 fix with accuracy 30 is still
            // rejected once a last location exists.
            if (location.errorCode == 0) {
                // 定位类型不为6且精度小于100，或尚无上次定位时，采纳本次定位
                if (location.locationType != 6 && location.accuracy < 100
                    || this.locationManager.lastLocation == null
                ) {
                    val targetLocation =
                        gcj02ToWgs84(Point.fromLngLat(location.longitude, location.latitude))
                    // If the conversion yields null, neither the consumer nor lastLocation is
                    // updated.
                    if (targetLocation != null) {
                        consumer.onLocationUpdated(targetLocation) {
                            duration = 300
                        }
                        // The stored bearing comes from the AMap fix even when the sensor supplies
                        // the puck's bearing.
                        locationManager.lastLocation = Location(
                            targetLocation,
                            location.bearing.toDouble()
                        )
                    }
                } else {
                    // 后续定位信息不采纳
                    println("定位漂移")
                }
                // Altitude is forwarded for every successful fix, including fixes rejected as
                // drift.
                CompassActivity.locationChangeBlock?.invoke(location.altitude)
                // Bearing from the fix is used only without a sensor, so the sensor stays the only
                // bearing source when one is present.
                if (mOrientation == null) {
                    consumer.onBearingUpdated(*doubleArrayOf(location.bearing.toDouble())) {
                        duration = 100
                    }
                }
            } else {
                Log.e("定位失败", "${location.errorCode};\n${location.errorInfo}")
            }
        }
    }

    /**
     * register new location consumer.
     * @param locationConsumer   location consumer. use this to set locations for the puck
     */
    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        // Registering the same consumer again is a no-op and does not restart the client.
        if (this.locationConsumer == locationConsumer) {
            return
        }
        this.locationConsumer = locationConsumer
        // Stopping before starting restarts the client, which also covers replacing a previously
        // registered consumer.
        mLocationClient.stopLocation()
        mLocationClient.startLocation()
        if (mOrientation != null) {
            mSensorManager.registerListener(
                this, mOrientation, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Removes the [locationConsumer]. It wont receive new location updates after this call.
     *
     * @param locationConsumer   location consumer to remove.
     */
    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        // Only the currently held consumer can unregister; calls for any other consumer are
        // ignored.
        if (this.locationConsumer != locationConsumer) {
            return
        }
        this.locationConsumer = null
        mLocationClient.stopLocation()
        if (mOrientation != null) {
            mSensorManager.unregisterListener(
                this, mOrientation
            )
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Only orientation events are used, and their values are cloned because the framework may
        // reuse the event's array.
        val values: FloatArray? = if (event?.sensor?.type == Sensor.TYPE_ORIENTATION) {
            event.values.clone()
        } else {
            null
        }
        //处理获得的方向数据
        if (values != null && values.isNotEmpty()) {
            // For an orientation event, the first value is the azimuth in degrees and is passed on
            // as the puck bearing.
            locationConsumer?.onBearingUpdated(*doubleArrayOf(values.first().toDouble())) {
                duration = 100
            }
        }
    }

    /**
     * Changes in sensor accuracy are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
