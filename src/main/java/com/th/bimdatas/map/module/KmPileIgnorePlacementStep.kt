/*
 * Builds the step expression that KmPileLayer uses for ignoring text placement.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object KmPileIgnorePlacementStep: (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        // false below zoom 17, true from zoom 17 to 23
        builder.zoom()
        builder.literal(false)
        // All seven stops output true, so only the first stop at zoom 17 changes the result.
        for(i in 17..<24) {
            builder.literal(i.toDouble())
            builder.literal(true)
        }
    }
}
