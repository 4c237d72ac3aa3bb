/*
 * Passes a map click at a point to the route module unless invoked with true; the terrain module
 * gets the click only when the route module's callback reports false.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.geojson.Point

internal class MapClickHandler(
    private val presenter: HomeFragmentPresenter,
    private val point: Point
) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) return
        presenter.routeModule.onMapClick(point) {
            if (!it) {
                presenter.terrainModule.onMapClick(point)
            }
        }
    }

}
