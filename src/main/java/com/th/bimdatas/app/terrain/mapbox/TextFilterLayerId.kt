/*
 * Supplies the feature property name that TextFilterIn reads with get, as a single literal
 * expression.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object TextFilterLayerId : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("TERRAIN_LAYER_ID")
    }
}
