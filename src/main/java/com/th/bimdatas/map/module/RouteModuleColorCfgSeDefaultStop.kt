/*
 * Writes one red match pair for a route with no structs, labeled "id_default_" plus the route's
 * index, so route 2 gives "id_default_2" and no two routes share a label.
 */
package com.th.bimdatas.map.module

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression

internal class RouteModuleColorCfgSeDefaultStop(
    val index: Int
) : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("id_default_${index}")
        builder.color(Color.RED)
    }

}
