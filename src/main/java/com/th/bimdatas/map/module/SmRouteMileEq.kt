/*
 * Gives the two arguments for an eq: the overlap_key feature property and the literal "0".
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

val smRouteMileEq: ExpressionBuilder.() -> Unit = {
    get(overlapKeyForSm)
    literal("0")
}
