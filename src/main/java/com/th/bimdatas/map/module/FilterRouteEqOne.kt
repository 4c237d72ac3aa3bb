/*
 * Provides both operands of an equality test: the feature's rid property, read through
 * FilterRouteRidKey, and the string "1".
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object FilterRouteEqOne : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["get", "rid"]
        builder.get(FilterRouteRidKey)

        // "1"
        builder.literal("1")

    }

}
