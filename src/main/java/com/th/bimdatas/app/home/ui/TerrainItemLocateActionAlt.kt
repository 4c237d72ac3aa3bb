/*
 * Item click handler set by TerrainListOpenerAlt: it locates the clicked geometry through the
 * terrain module. The position is ignored, and nothing happens when the module is null.
 */
package com.th.bimdatas.app.home.ui

import com.mapbox.geojson.Geometry

internal class TerrainItemLocateActionAlt(private val presenter: HomeFragmentPresenter) : (Geometry, Int) -> Unit {
                    override fun invoke(geometry: Geometry, position: Int) {
                        presenter.viewDelegate.mTerrainPage.mTerrainModule?.location(geometry)
                    }
                }
