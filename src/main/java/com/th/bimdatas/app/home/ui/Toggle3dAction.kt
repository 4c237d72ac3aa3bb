/*
 * Toggles the map between 3D and 2D using the clicked view's selected flag. Entering 3D enables
 * rotation, adds terrain and raises the camera pitch by 70 degrees. Leaving 3D reverses each of
 * these steps.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.gestures.gestures

internal class Toggle3dAction(private val presenter: HomeFragmentPresenter) : (View) -> Unit {
    override fun invoke(v: View) {
        v.isSelected = !v.isSelected
        if (v.isSelected){
            // The label names the mode that the next click switches to.
            presenter.viewDelegate.mBinding.hm3dTitle.text = "2D"
            presenter.viewDelegate.mapView.gestures.updateSettings {
                rotateEnabled = true
            }

            //加载地形
            presenter.viewDelegate.mLayerMapPage.addTerrain()
            //3D高度
            presenter.viewDelegate.mapView.camera.pitchBy(70.0)
        }else{
            presenter.viewDelegate.mBinding.hm3dTitle.text = "3D"
            val cameraState = presenter.viewDelegate.mapboxMap.cameraState

            // Keeps the zoom, pitch and center but resets the bearing to 0, undoing any rotation
            // made while rotation was enabled, before the pitch drops by 70.
            val options = CameraOptions.Builder()
                .zoom(cameraState.zoom)
                .pitch(cameraState.pitch)
                .bearing(0.0)
                .center(cameraState.center)
                .build()
            presenter.viewDelegate.mapboxMap.setCamera(options)
            presenter.viewDelegate.mapView.gestures.updateSettings {
                rotateEnabled = false
            }

            //移除地形
            presenter.viewDelegate.mLayerMapPage.removeTerrain()
            //2D模式
            presenter.viewDelegate.mapView.camera.pitchBy(-70.0)
        }
    }
}
