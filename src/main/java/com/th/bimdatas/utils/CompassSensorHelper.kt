/*
 * Turns accelerometer and magnetometer events into compass headings. start registers for both
 * sensors, and each event stores that sensor's latest reading. Once both readings exist, the
 * rotation matrix and orientation give an azimuth that goes to every listener. stop unregisters
 * from both sensors.
 */
package com.th.bimdatas.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 指南针传感器：由加速度计与磁场传感器算出方位角（0~360°，正北为0），交给各监听者。
 */
class CompassSensorHelper(context: Context) : SensorEventListener {

    interface OnAzimuthChangedListener {
        fun onAzimuthChanged(azimuth: Float)
    }

    private val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val listeners = mutableListOf<OnAzimuthChangedListener>()
    /**
     * Both stay null until their sensor reports, so nothing is emitted before each sensor has
     * fired once, and a device lacking either sensor never emits.
     */
    private var mAccValues: FloatArray? = null
    private var mMagValues: FloatArray? = null
    private val r = FloatArray(9)
    private val mValues = FloatArray(3)

    fun addOnAzimuthChangedListener(listener: OnAzimuthChangedListener) {
        listeners.add(listener)
    }

    fun start() {
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            mSensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
        mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            mSensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun stop() {
        mSensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The values are copied because the framework may reuse the event and its array.
            Sensor.TYPE_ACCELEROMETER -> mAccValues = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> mMagValues = event.values.clone()
        }
        val acc = mAccValues ?: return
        val mag = mMagValues ?: return
        // When no rotation matrix can be formed from the two readings, the event is dropped.
        if (!SensorManager.getRotationMatrix(r, null, acc, mag)) return
        // mValues[0] holds the azimuth in radians within −π..π; for example −π/2 becomes (−90 +
        // 360) % 360 = 270.
        SensorManager.getOrientation(r, mValues)
        // 弧度转角度，-180~180 转为 0~360
        val azimuth = ((Math.toDegrees(mValues[0].toDouble()) + 360.0) % 360.0).toFloat()
        // Iterating a copy lets a listener register another one during dispatch without a
        // ConcurrentModificationException.
        listeners.toList().forEach { it.onAzimuthChanged(azimuth) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
