/*
 * Applies one color expression to every area layer, with polygons taking it for fill and outline;
 * null layers are skipped.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal fun AreaDataModule.setupLayerColor(colorProperty: Expression) {
    pointLayer?.circleColor(colorProperty)
    lineLayer?.lineColor(colorProperty)
    polygonLayer?.apply {
        fillColor(colorProperty)
        fillOutlineColor(colorProperty)
    }
}
