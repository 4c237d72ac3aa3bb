/*
 * Sets up the map's location component when invoked. It applies the puck settings, turns the
 * camera with the indicator bearing only while the presenter is in FOLLOW_DEVICE mode, and wires a
 * new LocationManager into an AMapLocationProvider; the manager is stored on the presenter.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.locationcomponent.location
import com.th.bimdatas.app.home.model.LocationMode
import com.th.bimdatas.map.amap.location.AMapLocationProvider
import com.th.bimdatas.map.mapbox.location.LocationManager

/**
 * Mapbox location setup - Configures GPS and location puck.
 *
 * Contract:
 * - invoke(): Initialize location component
 *
 * Constraints:
 * - No business logic
 * - No state storage (delegates to presenter)
 */
class MapboxLocationSetup(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {
    override fun invoke() {
        setupLocation()
    }

    private fun setupLocation() {
        val mapView = presenter.viewDelegate.mBinding.mapView
        mapView.location.run {
            // 获取定位组件并启用
            updateSettings(MapboxPuckSettings)
            // 监听方向变化
            addOnIndicatorBearingChangedListener { bearing ->
                if (presenter.locationMode == LocationMode.FOLLOW_DEVICE) {
                    // Only bearing is set, so the current center and zoom stay unchanged.
                    presenter.viewDelegate.mapboxMap.setCamera(
                        CameraOptions.Builder()
                            .bearing(bearing)
                            .build()
                    )
                }
            }
            presenter.locationManager = LocationManager(presenter.viewDelegate.mapView)
            // The `!!` relies on the manager being assigned on the line just above.
            setLocationProvider(AMapLocationProvider(presenter.locationManager!!))
        }

    }
}
