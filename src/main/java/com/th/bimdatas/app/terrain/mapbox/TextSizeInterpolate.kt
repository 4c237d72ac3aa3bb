package com.th.bimdatas.app.terrain.mapbox

import com.mapbox.maps.extension.style.expressions.generated.Expression.InterpolatorBuilder

internal object TextSizeInterpolate : (InterpolatorBuilder) -> Unit {
    override fun invoke(builder: InterpolatorBuilder) {
        // Base 2 makes the size grow faster between stops at higher zoom; stops must stay in
        // ascending zoom order.
        builder.exponential(2.0)
        builder.zoom()
        builder.stop(TextSizeStop1)
        builder.stop(TextSizeStop2)
        builder.stop(TextSizeStop3)
    }
}
