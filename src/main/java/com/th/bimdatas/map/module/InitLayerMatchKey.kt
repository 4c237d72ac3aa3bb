/*
 * Pushes the property name "key" as a literal, which InitLayerMatchItem reads through get.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object InitLayerMatchKey : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("key")
    }

}
