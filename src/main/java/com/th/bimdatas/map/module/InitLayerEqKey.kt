/*
 * Provides both operands of an equality test that holds when a feature's key property is "route".
 * The key name comes from InitLayerRouteKey.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object InitLayerEqKey : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["get", "key"]
        builder.get(InitLayerRouteKey)

        // "route"
        builder.literal("route")

    }

}
