/*
 * Pairs the decimal text of item with true to form one match branch; item -1 gives the label "-1".
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class InitLayerMatchStop(private val item: Int) : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // [stringValue, true]
        builder.literal(item.toString())
        // The output must come after its label, so these two literals must stay in this order.
        builder.literal(true)

    }

}
