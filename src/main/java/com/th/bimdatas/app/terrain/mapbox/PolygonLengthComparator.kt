/*
 * Orders features by the length in meters that Turf measures along their polygon geometry,
 * shortest first.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfMeasurement
import kotlin.comparisons.compareValues

class PolygonLengthComparator<T> : Comparator<Feature> {
  override fun compare(p0: Feature?, p1: Feature?): Int {
    // Both features must carry Polygon geometry, otherwise the cast throws.
    return compareValues(
        TurfMeasurement.length(p0?.geometry() as Polygon, "meters"),
        TurfMeasurement.length(p1?.geometry() as Polygon, "meters")
      )
  }
}
