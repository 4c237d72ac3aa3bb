/*
 * Checks that LocationPermissionHelper.checkPermissions calls its ready callback straight away
 * when every location and storage permission is already granted. The fragment is first attached to
 * a set-up FragmentActivity. The permissions are granted on the application's Robolectric shadow
 * before the check, so the callback has run by the time the assertion reads ready.
 */
package com.th.bimdatas.map.mapbox.location

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPermissionHelperTest {
    @Test
    fun grantedLocationAndStorageMakeMapReady() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "map").commitNow()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            *LocationPermissionHelper.locationPermission, *LocationPermissionHelper.storagePermission
        )

        var ready = false
        LocationPermissionHelper.checkPermissions(fragment) { ready = true }

        assertTrue(ready)
    }
}
