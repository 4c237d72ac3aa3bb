/*
 * Appends the literal pair 0, 0 as two arguments to the expression builder it is applied to.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object ZeroStopBlock : Function1<ExpressionBuilder, Unit> {

  override fun invoke(it: ExpressionBuilder) {
    it.literal(0L)
    it.literal(0L)
  }
}
