/*
 * Second stop of the nameplate icon size curve, as an input-output pair: at zoom 15 the icon is at
 * full scale 1.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object TunnelNameplateSecondStop : (ExpressionBuilder) -> Unit {
    override fun invoke(stop: ExpressionBuilder) {
        stop.literal(15L)
        stop.literal(1.0)
    }
}
