/*
 * Seeds a GeoJSON source builder with the collection given at construction, which the measure
 * symbol layer then draws.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class MeasureSourceInit(private val featureCollection: FeatureCollection) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.featureCollection(featureCollection)
    }
}
