/*
 * Stores the rotate switch state in the app config and applies it to the map's rotate gesture.
 * Switching rotation off also sets the camera bearing to zero, so a turned map snaps back.
 */
package com.th.bimdatas.app.home.ui

import android.widget.CompoundButton
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.gestures

internal class MapRotateSwitchAction( private val presenter : HomeFragmentPresenter) : (CompoundButton, Boolean)->Unit {
    override fun invoke(p1: CompoundButton, isChecked: Boolean) {


        presenter.appConfig.isMapRotate = isChecked
        // The gesture setting reads the value back from the config rather than isChecked, so
        // gestures follow what was just stored.
        presenter.viewDelegate.mapView.gestures
            .updateSettings {
                rotateEnabled = presenter.appConfig.isMapRotate
            }

        // With rotation off, reset the map to face north
        if (!presenter.appConfig.isMapRotate) {
            // Only the bearing is set here, so the map's center, zoom and pitch stay as they are.
            presenter.viewDelegate.mapboxMap.setCamera(
                CameraOptions.Builder()
                    .bearing(0.0)
                    .build()
            )
        }
    }
}
