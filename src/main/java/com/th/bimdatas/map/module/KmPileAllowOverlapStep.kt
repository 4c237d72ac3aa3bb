/*
 * Builds the step expression that KmPileLayer uses for text overlap.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object KmPileAllowOverlapStep: (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        // false below zoom 17, true from zoom 17 to 23
        builder.zoom()
        builder.literal(false)
        // Every pair outputs true, so the output equals one stop at 17. Stop inputs must keep
        // rising.
        for(i in 17..<24) {
            builder.literal(i.toDouble())
            builder.literal(true)
        }
    }
}
