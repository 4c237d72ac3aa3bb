/*
 * Supplies the one match branch for culverts: the culvert type's raw value as text, followed by
 * the output true.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
import com.th.kmm_shared.entity.AreaType

internal object InitLayerCulvertStop : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // [AreaType.CULVERT.rawValue.toString(), true]
        builder.literal(AreaType.CULVERT.rawValue.toString())
        // Because the label is text, only features whose key property holds that same text get
        // true.
        builder.literal(true)

    }

}
