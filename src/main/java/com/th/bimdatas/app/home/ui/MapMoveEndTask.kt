package com.th.bimdatas.app.home.ui

import android.util.Log
import com.mapbox.maps.toCameraOptions
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapMoveEndTask(private val presenter: HomeFragmentPresenter) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            Log.d("mapMoveEnd", "=====onMapMoveEnd")
            val kv = MMKV.defaultMMKV()
            // Map state is read on the main thread, while the MMKV writes and tile reload run on
            // IO.
            // Camera and bounds are read in one go: the camera can move between two reads (a
            // form's close flies back to the cached camera), and a street zoom over a world-wide
            // view's bounds would ask for billions of tiles.
            val (cameraOptions, bounds) = withContext(Dispatchers.Main) {
                val cameraOptions = presenter.viewDelegate.mapboxMap.cameraState
                cameraOptions to presenter.viewDelegate.mapboxMap.coordinateBoundsForCamera(
                    cameraOptions.toCameraOptions()
                )
            }
            // Saves the last camera zoom and center so they can be read back later from the
            // default MMKV.
            kv.encode("zoom", cameraOptions.zoom)
            kv.encode("latitude", cameraOptions.center.latitude())
            kv.encode("longitude", cameraOptions.center.longitude())
            presenter.routeModule
                .reloadVisibleTile(cameraOptions.zoom, bounds)
            // The route list and location check touch the UI, so they go back to the main thread.
            presenter.requireActivity().runOnUiThread {
                presenter.computeRouteList()
                presenter.checkLocation()
            }
        }
    }

}
