/*
 * Applies one color expression to the circle, line and polygon layers so points, lines and areas
 * follow the same coloring rule; the polygon layer gets it for both fill and outline.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer

suspend fun updateLayerColors(
    circle: CircleLayer,
    colorProperty: Expression,
    line: LineLayer,
    polygon: FillLayer
) {
    circle.circleColor(colorProperty)
    line.lineColor(colorProperty)
    polygon.fillColor(colorProperty)
    polygon.fillOutlineColor(colorProperty)
}
