/*
 * Adds one label and output pair to a match expression: the struct's id and its line weight. The
 * weight comes from the struct's design setting, or else from the module's bridge, tunnel or
 * culvert width chosen by structType. It ends at 3.0 when missing or zero.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.RouteStruct
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class StructLineWeightLambda(
    private val struct: RouteStruct,
    private val module: RouteModule
) :
    Lambda<Unit>(1),
    Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // The struct id must be non-null, since the !! throws otherwise.
        builder.literal(this.struct.id!!)
        builder.literal(
            if (this.struct.designCfg?.lineWeight?.isNotEmpty() == true) {
                // A non-numeric design weight parses to null and falls through to 3.0, not to the
                // type width.
                this.struct.designCfg?.lineWeight?.toDoubleOrNull()
            } else {
                when (this.struct.structType) {
                    AreaType.BRIDGE.rawValue -> {
                        this.module.bridgeType?.lineWidth?.toDouble()
                    }

                    AreaType.TUNNEL.rawValue -> {
                        this.module.tunnelType?.lineWidth?.toDouble()
                    }

                    AreaType.CULVERT.rawValue -> {
                        this.module.culvertType?.lineWidth?.toDouble()
                    }

                    else -> {
                        null
                    }
                }
            }?.let {
                // A zero weight, for example a lineWidth of 0, is also replaced by 3.0.
                if (it == 0.0) 3.0 else it
            } ?: 3.0
        )
    }
}
