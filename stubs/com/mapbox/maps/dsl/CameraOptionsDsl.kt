// Stand-in for the Mapbox Maps SDK v11 (camera DSL), a renderer that can't be had here; it draws
// nothing.
package com.mapbox.maps.dsl

import com.mapbox.maps.CameraOptions

fun cameraOptions(block: CameraOptions.Builder.() -> Unit): CameraOptions = CameraOptions.Builder().apply(block).build()
