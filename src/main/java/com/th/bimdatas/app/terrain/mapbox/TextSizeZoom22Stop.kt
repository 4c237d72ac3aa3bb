/*
 * A reusable builder step that adds the zoom-22 stop of a text-size expression, pairing the
 * literal 22 with a per-feature property.
 */
package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object TextSizeZoom22Stop : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        // At zoom 22 the text size comes from the feature's TERRAIN_DATA_TEXT_ZOOM_22 property.
        builder.literal(22L).get("TERRAIN_DATA_TEXT_ZOOM_22")
    }
}
