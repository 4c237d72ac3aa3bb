/*
 * Sets the upper nameplate size stop: at zoom 18 and above, the icon draws at full size 1.0.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

object AreaDataModuleNameplateStopHigh : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(it: Expression.ExpressionBuilder) {
        // The first literal is the zoom input and the second is the size output.
        it.literal(18L)
        it.literal(1.0)
    }
}
