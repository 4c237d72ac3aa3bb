/*
 * Gives the two arguments for an eq: the overlap_key feature property and the literal "1".
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

val hmRouteMileEq: ExpressionBuilder.() -> Unit = {
    get(overlapKeyForHm)
    literal("1")
}
