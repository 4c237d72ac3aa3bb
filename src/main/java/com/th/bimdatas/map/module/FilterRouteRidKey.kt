/*
 * Pushes the property name "rid" as a literal, so get expressions can read that feature property.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

// "rid"
internal object FilterRouteRidKey : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("rid")
    }

}
