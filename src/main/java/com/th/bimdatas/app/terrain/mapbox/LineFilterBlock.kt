/*
 * Supplies two arguments to an enclosing expression: each feature's TERRAIN_LAYER_ID property
 * value, then the list of visible layer ids.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class LineFilterBlock(private val visibleLayerIds: List<String>) :
  Function1<ExpressionBuilder, Unit> {

  override fun invoke(it: ExpressionBuilder) {
    it.get {
      literal("TERRAIN_LAYER_ID")
    }

    it.literal(visibleLayerIds)
  }
}
