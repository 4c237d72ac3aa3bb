/*
 * First stop of the nameplate icon size curve, as an input-output pair: at zoom 10 the icon scale
 * is 0.1.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object TunnelNameplateFirstStop : (ExpressionBuilder) -> Unit {
    override fun invoke(stop: ExpressionBuilder) {
        stop.literal(10L)
        stop.literal(0.1)
    }
}
