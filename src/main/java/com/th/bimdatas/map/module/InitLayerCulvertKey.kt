/*
 * Pushes the property name "key" as a literal, which InitLayerMatchCulvert reads through get.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object InitLayerCulvertKey : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("key")
    }

}
