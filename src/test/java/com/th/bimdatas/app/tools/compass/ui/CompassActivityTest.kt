package com.th.bimdatas.app.tools.compass.ui

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The compass screen's readings from the device's sensors. */
@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    @Test
    fun lowAccuracyShowsTheCalibrationTip() {
        // The device has been on for more than a minute when the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        activity.onAccuracyChanged(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_STATUS_UNRELIABLE)
        assertNotEquals(View.GONE, activity.viewDelegate.mBinding.compassCalibration.visibility)
    }
}
