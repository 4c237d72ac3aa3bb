/*
 * Builds a Mapbox "in" filter argument that checks whether a feature's layer-id property is one of
 * the given visible layer ids.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class TextFilterIn(private val visibleLayerIds: List<String>) : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        // The property name comes from TextFilterLayerId, and the whole id list is emitted as one
        // literal array.
        builder.get(TextFilterLayerId).literal(visibleLayerIds)
    }
}
