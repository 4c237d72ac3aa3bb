/*
 * Feeds CompassActivity synthetic sensor events and accuracy changes under Robolectric and reads
 * its text views back. The send helper builds a SensorEvent for a shadow sensor of the given type
 * and calls onSensorChanged directly, so no sensor registration is involved. The tests cover the
 * calibration tip on an unreliable magnetometer, an occurrence reading that fills in once the
 * device tilts, and the altitude and pressure lines fed from a location fix or a barometer.
 */
package com.th.bimdatas.app.tools.compass.ui

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** The compass screen's readings from the device's sensors. */
@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    /**
     * Every event gets timestamp 0, so readings differ only by sensor type and values.
     */
    private fun send(activity: CompassActivity, type: Int, vararg values: Float) =
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(type)).setValues(values).setTimestamp(0).build())

    @Test
    fun lowAccuracyShowsTheCalibrationTip() {
        // The device has been on for more than a minute when the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // The status is passed straight to the activity's listener, with no change of sensor
        // state.
        activity.onAccuracyChanged(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_STATUS_UNRELIABLE)
        assertNotEquals(View.GONE, activity.viewDelegate.mBinding.compassCalibration.visibility)
    }

    @Test
    fun tiltingWithoutTurningUpdatesTheOccurrence() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // Facing north flat, then with its top lowered by 30 degrees: the heading stays 0.
        send(activity, Sensor.TYPE_MAGNETIC_FIELD, 0f, 37.32f, -24.64f)
        send(activity, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f)
        // Lying flat gives no occurrence text.
        assertEquals("", activity.viewDelegate.mBinding.compassAzimuthOccurrence.text.toString())
        // Gravity of (0, -4.9, 8.487) still has a magnitude of about 9.8, and 4.9 / 9.8 = 0.5 =
        // sin 30°, so this is a 30° tilt with no turn.
        send(activity, Sensor.TYPE_ACCELEROMETER, 0f, -4.9f, 8.487f)
        assertNotEquals("", activity.viewDelegate.mBinding.compassAzimuthOccurrence.text.toString())
    }

    @Test
    fun altitudeAndPressureShowFromTheLocationOrFromTheBarometer() {
        // Without a barometer, an altitude of 1000 m from the location gives the standard atmosphere's pressure.
        val withoutBarometer = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // The !! requires that setup has already set the static block; 1000.0 is the altitude in
        // metres.
        CompassActivity.locationChangeBlock!!.invoke(1000.0)
        // The standard atmosphere gives about 89.9 kPa at 1000 m, shown here with two decimals.
        assertEquals("气压：89.88 kPa", withoutBarometer.viewDelegate.mBinding.compassPressure.text.toString())

        val sm = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registered before the second activity is built, so only that activity finds a barometer.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE))
        val withBarometer = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // TYPE_PRESSURE reports in hPa, so 900 hPa is 90 kPa.
        send(withBarometer, Sensor.TYPE_PRESSURE, 900f)
        // 988.65 m is the height the standard atmosphere gives for 900 hPa against a sea-level
        // pressure of 1013.25 hPa.
        assertEquals("海拔：988.65 米", withBarometer.viewDelegate.mBinding.compassAltitude.text.toString())
        assertEquals("气压：90 kPa", withBarometer.viewDelegate.mBinding.compassPressure.text.toString())
    }
}
