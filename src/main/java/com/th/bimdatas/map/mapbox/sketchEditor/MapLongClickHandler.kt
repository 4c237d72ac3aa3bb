/*
 * Has the shape of SearchPoint's completion, taking the feature found or null.
 */
package com.th.bimdatas.map.mapbox.sketchEditor

import com.mapbox.geojson.Feature

internal object MapLongClickHandler : (Feature?) -> Unit {
    override fun invoke(feature: Feature?) {
    }
}
