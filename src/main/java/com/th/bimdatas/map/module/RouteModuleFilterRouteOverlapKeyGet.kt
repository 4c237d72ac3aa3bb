/*
 * Writes the property name "overlap_key" as a literal, the same value
 * RouteModuleFilterOverlapKeyGet writes.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object RouteModuleFilterRouteOverlapKeyGet : Function1<ExpressionBuilder, Unit> {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("overlap_key")
    }

}
