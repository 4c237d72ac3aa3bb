/*
 * Drives an FPainter's "painter" method channel from the Dart side of a Flutter engine and checks
 * the replies to location and orientation requests. Each test builds a fresh activity and engine
 * and registers the painter's plugin. It then feeds simulated permissions, GPS fixes and sensor
 * events through Robolectric shadows, running the main looper so that posted work finishes. A
 * Reply records whichever result callback fires, so each assertion can check a success value, an
 * error code or not-implemented.
 */
package com.th.bimdatas.flutter.module

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.Locale

/**
 * The Geocoder shadow replaces the platform lookup for every test in the class, so address fields
 * come from a fixed Address and not from a network service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FPainterTest.OneAddressGeocoder::class])
class FPainterTest {

    /** The device's geocoding service: every point lies at one known address. */
    @Implements(Geocoder::class)
    class OneAddressGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns a one-element list, so any fix
         * resolves to the same address line, admin area and locality.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply {
                setAddressLine(0, "四川省成都市武侯区天府大道1号")
                adminArea = "四川省"
                locality = "成都市"
            })
    }

    private class Reply : MethodChannel.Result {
        /**
         * Starts as "none" so a test can tell a request still pending from one answered with a
         * null result.
         */
        var value: Any? = "none"
        override fun success(result: Any?) { value = result }
        /**
         * Errors are flattened to "error:" plus the code, so an assertion compares a single
         * string.
         */
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = "error:$errorCode" }
        override fun notImplemented() { value = "notImplemented" }
    }

    /** The Dart side of the painter channel of an FPainter on a running activity. */
    private fun painterChannel(app: Application): MethodChannel {
        // setup() takes the activity through create, start and resume, giving the painter a live
        // host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val engine = FlutterEngine(app)
        engine.plugins.add(FPainter(activity, Fragment()).plugin)
        // Calls on this channel go from the Dart side into the plugin's handler, the same way
        // Flutter code reaches the painter.
        return MethodChannel(engine.dartExecutor.dartSide, "painter")
    }

    @Test
    fun deviceFixAddressAndAltitudeReachThePainterChannel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dart = painterChannel(app)

        val reply = Reply()
        dart.invokeMethod("getLocationInfo", null, reply)
        // Without the fine location permission, the request fails at once.
        assertEquals("error:PERMISSION_DENIED", reply.value)

        val lm = allowLocation(app)
        val located = Reply()
        dart.invokeMethod("getLocationInfo", null, located)
        // Once location is allowed, the request waits for a fix instead of answering.
        assertEquals("none", located.value)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.57; longitude = 104.06; altitude = 512.0; accuracy = 5f; time = 1_700_000_000_000
        })
        // The address is looked up off the main thread and handed back to it.
        for (i in 0 until 50) {
            // Each pass idles the main looper so the posted reply can run; 50 passes of 20 ms
            // bound the wait to about a second beyond the work itself.
            shadowOf(Looper.getMainLooper()).idle()
            if (located.value != "none") break
            Thread.sleep(20)
        }
        val info = located.value as Map<*, *>
        assertEquals(30.57, info["latitude"])
        assertEquals(104.06, info["longitude"])
        assertEquals(512.0, info["altitude"])
        // A fix that carries its own altitude is reported with GPS as its source.
        assertEquals("GPS", info["altitudeSource"])
        assertEquals("四川省成都市武侯区天府大道1号", info["address"])
        assertEquals("成都市", info["locality"])
        // The fix's time field comes through unchanged as the timestamp.
        assertEquals(1_700_000_000_000, info["timestamp"])
    }

    /** Location allowed and GPS on, as the painter asks for the location. */
    private fun allowLocation(app: Application): LocationManager {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return lm
    }

    @Test
    fun withoutAFixTheLocationRequestEndsWithAnError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dart = painterChannel(app)
        val lm = allowLocation(app)
        val located = Reply()
        dart.invokeMethod("getLocationInfo", null, located)
        // Advancing the clock a minute with no fix lets any pending timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals("error:LOCATION_ERROR", located.value)
        // After the error, no location listener is left registered with the manager.
        assertEquals(0, shadowOf(lm).locationUpdateListeners.size)
    }

    @Test
    fun barometricAltitudeThatComesAfterTheAddressStillReachesThePainter() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dart = painterChannel(app)
        val lm = allowLocation(app)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        shadowOf(sm).addSensor(barometer)

        val located = Reply()
        dart.invokeMethod("getLocationInfo", null, located)
        // A fix without altitude: the altitude comes from the barometer instead.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // No altitude is set on this fix.
            latitude = 30.57; longitude = 104.06; accuracy = 5f; time = 1_700_000_000_000
        })
        // Lets the address lookup finish and reach the main thread before the barometer reading
        // arrives.
        for (i in 0 until 25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A reading of exactly standard sea-level pressure, for which the barometric height is 0
        // m.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(barometer).setValues(floatArrayOf(SensorManager.PRESSURE_STANDARD_ATMOSPHERE)).build())
        val info = located.value as Map<*, *>
        assertEquals("气压传感器", info["altitudeSource"])
        // The 0.01 m tolerance absorbs float rounding from the pressure value.
        assertEquals(0.0, info["altitude"] as Double, 0.01)
        assertEquals("四川省成都市武侯区天府大道1号", info["address"])
    }

    @Test
    fun compassAzimuthReachesThePainterUnlessOneIsSet() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dart = painterChannel(app)
        val sm = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sm).addSensor(acc)
        shadowOf(sm).addSensor(mag)

        val reply = Reply()
        dart.invokeMethod("getDeviceOrientation", null, reply)
        // Lying flat, magnetic north off the phone's left side: the phone faces east.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(floatArrayOf(0f, 0f, 9.81f)).build())
        // With gravity along +z, the horizontal field lies only along x. Pointing to −x puts north
        // on the phone's left, so its top edge faces 90°.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(floatArrayOf(-20f, 0f, -40f)).build())
        assertEquals(90.0, reply.value as Double, 0.01)
        // The first reading answers and the sensors are let go.
        assertEquals(0, shadowOf(sm).listeners.size)

        // A set azimuth takes precedence, so the next orientation request answers exactly 30.0
        // without reading the sensors.
        dart.invokeMethod("setCustomAzimuth", 30.0, reply)
        dart.invokeMethod("getDeviceOrientation", null, reply)
        assertEquals(30.0, reply.value)
    }
}
