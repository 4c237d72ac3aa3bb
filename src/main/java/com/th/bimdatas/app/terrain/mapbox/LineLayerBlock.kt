/*
 * Styles line features from the terrain_line source layer as opaque lines one unit wide, with
 * square caps and miter joins.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

internal object LineLayerBlock : Function1<LineLayerDsl, Unit> {

  override fun invoke(it: LineLayerDsl) {
    it.sourceLayer("terrain_line")

    it.lineCap(LineCap.SQUARE)

    it.lineJoin(LineJoin.MITER)

    it.lineOpacity(1.0)

    it.lineWidth(1.0)

    // The colour is read from each feature's own TERRAIN_DATA_COLOR property rather than set to a
    // fixed value.
    it.lineColor(get("TERRAIN_DATA_COLOR"))
  }
}
