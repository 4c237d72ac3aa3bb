/*
 * Sets the lower nameplate size stop: at zoom 14 and below, the icon draws at one tenth of its
 * size.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

object AreaDataModuleNameplateStopLow : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(it: Expression.ExpressionBuilder) {
        // The first literal is the zoom input and the second is the size output.
        it.literal(14L)
        it.literal(0.1)
    }
}
