/*
 * Matches a screen tap against the editor's circle layer features. Each feature's point is
 * projected to pixels and tested against a square around the tap; the first hit in list order
 * wins, so overlapping points resolve by their position in the list.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchPoint(
    private val clicked: ScreenCoordinate,
    private val editor: SketchEditor,
    private val completion: (Feature?) -> Unit,
) {

    // Finds the first point feature within the box around the clicked position and reports it on the main thread
    suspend fun searchPoint() {
        // Half the box side in pixels: a tap at (200, 300) searches x 150–250 and y 250–350.
        val searchArea = 50.0

        val box = ScreenBox(
            ScreenCoordinate(
                clicked.x - searchArea, clicked.y - searchArea
            ), ScreenCoordinate(clicked.x + searchArea, clicked.y + searchArea)
        )

        var selectedFeature: Feature? = null

        for (point in editor.circleLayerFeatureList) {
            // Every feature in the list must have Point geometry, or this cast throws.
            val coor = editor.mapboxMap.pixelForCoordinate(point.geometry() as Point)
            // Bounds are inclusive, so a point exactly on the box edge counts as a hit.
            if (coor.x <= box.max.x && coor.y <= box.max.y && coor.x >= box.min.x && coor.y >= box.min.y) {
                selectedFeature = point
                break
            }
        }

        withContext(Dispatchers.Main) { completion.invoke(selectedFeature) }

    }

}
