/*
 * Appends literal 20, then each feature's TERRAIN_DATA_TEXT_ZOOM_18 property value, as two
 * arguments to the enclosing expression.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object ZoomStopBlock : Function1<ExpressionBuilder, Unit> {

  override fun invoke(it: ExpressionBuilder) {
    it.literal(20L)
    it.get { literal("TERRAIN_DATA_TEXT_ZOOM_18") }
  }
}
