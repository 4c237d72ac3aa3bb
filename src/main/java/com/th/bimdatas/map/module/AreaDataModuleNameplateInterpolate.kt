/*
 * Builds the linear zoom interpolation for the nameplate icon size.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

object AreaDataModuleNameplateInterpolate : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(it: Expression.InterpolatorBuilder) {
        it.linear()
        it.zoom()
        // Stops must ascend by zoom, so the low stop goes first. At zoom 16 the size is 0.1 + 0.9
        // × 0.5 = 0.55.
        it.stop(AreaDataModuleNameplateStopLow)
        it.stop(AreaDataModuleNameplateStopHigh)
    }
}
