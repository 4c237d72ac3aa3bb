/*
 * Builds a rid-keyed match expression for per-route line weights. Each route id maps to its
 * configured weight, and unmatched features fall back to 4.0.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.bimdatas.datacenter.db.Route
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ColorCfgMatchLambda(private val routes: List<Route>) :
    Lambda<Unit>(1),
    Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        // The match input is the feature's rid property, which must hold route ids for the stops
        // to match.
        p1.get("rid")
        for (route in this.routes) {
            p1.stop {
                this.literal(route.id)
                this.literal(
                    if (route.route?.routeCfg?.lineWeight?.isNotEmpty() == true) {
                        route.route?.routeCfg?.lineWeight!!.toDouble()
                    } else {
                        4.0
                    }
                )
            }
        }
        p1.literal(4.0)
    }
}
