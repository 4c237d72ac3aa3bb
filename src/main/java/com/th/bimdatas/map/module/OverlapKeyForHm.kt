/*
 * Yields the literal overlap_key, which callers pass to get as the property name.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

val overlapKeyForHm: ExpressionBuilder.() -> Unit = {
    literal("overlap_key")
}
