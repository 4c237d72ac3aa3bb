/*
 * Emits the input, one branch and the fallback of a match. Features whose key equals the culvert
 * value give true, and all others give false.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object InitLayerMatchCulvert : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["match", ["get", "key"], AreaType.CULVERT.rawValue.toString(), true, false]
        builder.get(InitLayerCulvertKey)
        builder.stop(InitLayerCulvertStop)
        // The trailing false is the fallback that a match needs after its branches.
        builder.literal(false)

    }

}
