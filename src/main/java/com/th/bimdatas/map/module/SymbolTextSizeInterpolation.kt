/*
 * Interpolates label text size linearly over zoom between the two stops, so zoom 15.5 gives 1 +
 * 0.5 × 11 = 6.5.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object SymbolTextSizeInterpolation : (InterpolatorBuilder) -> Unit {
    override fun invoke(interpolate: InterpolatorBuilder) {
        interpolate.linear()
        interpolate.zoom()
        interpolate.stop(SymbolTextSizeFirstStop)
        interpolate.stop(SymbolTextSizeSecondStop)
    }

}
