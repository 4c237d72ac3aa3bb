/*
 * Builds a rid-keyed match expression for route colors. Each route id maps to its own configured
 * color, else the module's routeType color, else a fixed constant, and unmatched features get the
 * same constant.
 */
package com.th.bimdatas.map.module

import com.blankj.utilcode.util.ColorUtils
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.bimdatas.datacenter.db.Route
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ColorMatchLambda(
    private val routes: List<Route>,
    private val module: RouteModule
) :
    Lambda<Unit>(1),
    Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.get("rid")
        for (route in this.routes) {
            p1.stop {
                this.literal(route.id)
                this.color(
                    if (route.route?.routeCfg?.color?.isNotEmpty() == true) {
                        // ColorUtils.string2Int parses the color string, and the route's own
                        // setting takes precedence over routeType.
                        ColorUtils.string2Int(route.route?.routeCfg?.color!!)
                    } else {
                        if (module.routeType?.color?.isNotEmpty() == true) {
                            ColorUtils.string2Int(module.routeType?.color!!)
                        } else {
                            // toInt wraps the unsigned hex literal into a signed Int, as color
                            // ints require.
                            0xFFFF0000.toInt()
                        }
                    }
                )
            }
        }
        // This is the output for features whose rid matches none of the routes.
        p1.color(0xFFFF0000.toInt())
    }
}
