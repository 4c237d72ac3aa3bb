/*
 * Applies the culvert match to any integer item. For example, item 3 matches key "3" and gives
 * true, and every other key gives false.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal class InitLayerMatchItem(private val item: Int) : Function1<ExpressionBuilder, Unit> {

    override fun invoke(builder: ExpressionBuilder) {

        // ["match", ["get", "key"], item.toString(), true, false]
        builder.get(InitLayerMatchKey)
        builder.stop(InitLayerMatchStop(item))
        builder.literal(false)

    }

}
