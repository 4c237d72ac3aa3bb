/*
 * Writes one match pair for a route struct. Its id is the label. The color comes from the struct's
 * design config if that is set, then from the module's config for the struct's type, and is red
 * otherwise.
 */
package com.th.bimdatas.map.module

import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.RouteCfg
import com.th.kmm_shared.entity.RouteStruct

internal class RouteModuleColorCfgSeStructStop(
    val struct: RouteStruct,
    val module: RouteModule
) : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // This throws on a null id, so callers must filter those out first, as
        // RouteModuleColorCfgSeMatch does.
        val id = struct.id!!
        builder.literal(id)
        val designCfg: RouteCfg? = struct.designCfg;
        var color: String? = null

        if (designCfg?.color?.isNotEmpty() == true) {
            color = designCfg?.color
        } else {
            // Without a design color, fall back to the color of the struct's type
            when (struct.structType) {
                AreaType.ROAD.rawValue -> {
                    // A missing type config leaves color null, and a config with no color gives
                    // "". Both become red, and so does a struct type outside these four.
                    module.routeType?.let { color = it.color ?: "" }
                }

                AreaType.BRIDGE.rawValue -> {
                    module.bridgeType?.let { color = it.color ?: "" }
                }

                AreaType.TUNNEL.rawValue -> {
                    module.tunnelType?.let { color = it.color ?: "" }
                }

                AreaType.CULVERT.rawValue -> {
                    module.culvertType?.let { color = it.color ?: "" }
                }
            }
        }
        // Example: an empty design color, a bridge struct and a bridgeType whose color is null
        // give "" here, so the output is red.
        builder.color(if (color.isNullOrEmpty()) Color.RED else ColorUtils.string2Int(color))
    }
}
