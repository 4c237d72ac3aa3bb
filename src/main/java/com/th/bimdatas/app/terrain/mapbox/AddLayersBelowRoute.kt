/*
 * Inserts three terrain layers beneath the layer with id ROUTE_LAYER_ID, so the route draws over
 * all of them.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer

internal fun addLayersBelowRoute(
  style: Style,
  polygonLayer: FillLayer,
  lineLayer: LineLayer,
  textLayer: SymbolLayer
) {
  // Each call inserts directly under the route layer. The result stacks polygons lowest, lines
  // above them and text on top, all still below the route.
  style.addLayerBelow(polygonLayer, below = "ROUTE_LAYER_ID")
  style.addLayerBelow(lineLayer, below = "ROUTE_LAYER_ID")
  style.addLayerBelow(textLayer, below = "ROUTE_LAYER_ID")
}
