/*
 * Expression builder step that appends two literals in order: the module's relationInvId, which
 * must be non-null or the !! throws, then 1.8.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

class EnLargeIconSizeExpression1(private val module: AreaDataModule) :
    (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(module.relationInvId!!)
        builder.literal(1.8)
    }
}
