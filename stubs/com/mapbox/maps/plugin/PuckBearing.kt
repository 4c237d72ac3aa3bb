// Stand-in for the Mapbox Maps SDK v11 (location puck), a renderer that can't be had here; it
// draws nothing. What the puck looks like and what turns it.
package com.mapbox.maps.plugin

enum class PuckBearing { HEADING, COURSE }

sealed class LocationPuck

/**
 * The SDK's LocationPuck2D holds puck images and an opacity. withBearing is an argument of its
 * createDefault2DPuck, not a field.
 */
data class LocationPuck2D(val withBearing: Boolean) : LocationPuck()
