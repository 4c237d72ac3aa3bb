/*
 * Returns a GeoJSON source builder block that sets the given collection, uses a simplification
 * tolerance of 0.5 and turns clustering off.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

fun geoJsonSourceConfig(collection: FeatureCollection): GeoJsonSource.Builder.() -> Unit {
    return {
        featureCollection(collection)
        tolerance(0.5)
        cluster(false)
    }
}
