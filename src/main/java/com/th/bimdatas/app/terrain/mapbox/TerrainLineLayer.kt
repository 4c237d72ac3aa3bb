/*
 * Style settings for a line layer that draws the "terrain_line" source layer in red at width 1.0.
 */
package com.th.bimdatas.app.terrain.mapbox

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl

object TerrainLineLayer {
    val configure: LineLayerDsl.() -> Unit = {
        sourceLayer("terrain_line")
        lineColor(Color.RED)
        lineWidth(1.0)
        filter(Expression.all {
            eq {
                geometryType()
                literal("LineString")
            }
        })
    }
}
