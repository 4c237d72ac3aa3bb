/*
 * Expression builder step that appends the literal strings $type and Point, in that order.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

object PointTypeFilter : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("\$type")
        builder.literal("Point")
    }
}
