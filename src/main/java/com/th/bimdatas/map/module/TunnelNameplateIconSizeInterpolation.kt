/*
 * Interpolates nameplate icon scale linearly over zoom between the two stops, so zoom 12.5 gives
 * 0.1 + 0.5 × 0.9 = 0.55.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object TunnelNameplateIconSizeInterpolation : (InterpolatorBuilder) -> Unit {
    override fun invoke(interpolate: InterpolatorBuilder) {
        interpolate.linear()
        interpolate.zoom()
        interpolate.stop(TunnelNameplateFirstStop)
        interpolate.stop(TunnelNameplateSecondStop)
    }
}
