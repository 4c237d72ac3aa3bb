/*
 * Seeds a GeoJSON source builder with the feature collection passed in at construction, so the
 * source starts with those fills.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class FillSourceInit(private val fillFeatureCollection: FeatureCollection) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.featureCollection(fillFeatureCollection)
    }
}
