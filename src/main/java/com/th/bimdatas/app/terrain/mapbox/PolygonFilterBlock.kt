package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

/**
 * Adds two conditions to an enclosing expression: the geometry must be a Polygon, and its
 * TERRAIN_LAYER_ID must appear in visibleLayerIds. An empty list matches no feature.
 */
internal class PolygonFilterBlock(private val visibleLayerIds: List<String>) :
  Function1<ExpressionBuilder, Unit> {

  override fun invoke(it: ExpressionBuilder) {
    it.eq {
      geometryType()
      literal("Polygon")
    }
    it.inExpression {
      get {
        literal("TERRAIN_LAYER_ID")
      }

      literal(visibleLayerIds)
    }
  }
}
