/*
 * Checks that a feature delivered through a BaseTileSources subclass is drawn and can be found by
 * a rendered-feature query at its pixel. A MapView is measured and laid out at 1080×1920 so that
 * pixel conversions have a real size. A style is then loaded and the camera centred near the
 * feature. Next, the source is added to the style, a circle layer is bound to it, and one tile is
 * loaded. Queries look only at TAP_LAYER.
 */
package com.th.bimdatas.map.module

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import kotlinx.coroutines.runBlocking
import mil.nga.geopackage.BoundingBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapTapQueryTest {

    /**
     * Answers every tile request with the same single feature, whatever the tile, box or zoom. Its
     * source id TAP_SOURCE must match the source named by the layer below.
     */
    private class OneFeatureSource(map: com.mapbox.maps.MapboxMap, private val feature: Feature) :
        BaseTileSources("TAP_SOURCE", mapboxMap = map) {
        override suspend fun fetchTile(tileID: String, boundingBox: BoundingBox, zoom: Byte, load: Boolean) =
            FeatureCollection.fromFeature(feature)
    }

    @Test
    fun featureLoadedByTileSourceIsFoundByATapOnIt() {
        val mapView = MapView(ApplicationProvider.getApplicationContext())
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        mapView.layout(0, 0, 1080, 1920)
        val map = mapView.mapboxMap
        map.loadStyle("mapbox://styles/mapbox/satellite-streets-v12")
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(116.39, 39.91)).zoom(16.0).build())

        val target = Point.fromLngLat(116.3905, 39.9102)
        val feature = Feature.fromGeometry(target, null, "pile-1")
        val source = OneFeatureSource(map, feature)
        val style = map.style!!
        addSource(style, source.source)
        style.addLayer(circleLayer("TAP_LAYER", "TAP_SOURCE") { circleRadius(6.0) })
        // runBlocking waits for the suspend load to finish before any query runs. This source
        // ignores the tile id and box.
        runBlocking { source.loadTile("16_1_1", BoundingBox(116.38, 39.90, 116.40, 39.92), 16, true) }

        // Queries a 6×6 pixel box centred on the point and returns what the callback set before
        // the call returned, or an empty list if it set nothing.
        fun tap(at: ScreenCoordinate): List<QueriedRenderedFeature> {
            var hits: List<QueriedRenderedFeature> = emptyList()
            map.queryRenderedFeatures(
                RenderedQueryGeometry(ScreenBox(ScreenCoordinate(at.x - 3, at.y - 3), ScreenCoordinate(at.x + 3, at.y + 3))),
                RenderedQueryOptions(listOf("TAP_LAYER"), null)
            ) { hits = it.value!! }
            return hits
        }
        val at = map.pixelForCoordinate(target)
        assertEquals(listOf("pile-1"), tap(at).map { it.queriedFeature.feature.id() })
        // Sixty pixels to the right is far outside both the 6-pixel circle radius and the 3-pixel
        // query margin, so nothing is hit.
        assertEquals(emptyList<String>(), tap(ScreenCoordinate(at.x + 60, at.y)).map { it.queriedFeature.feature.id() })
    }
}
