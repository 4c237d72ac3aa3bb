// Stand-in for the Mapbox Maps SDK v11 (style projection), a renderer that can't be had here; it
// draws nothing.
package com.mapbox.maps.extension.style.projection.generated

import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName

data class Projection(val name: ProjectionName)

fun projection(name: ProjectionName): Projection = Projection(name)
