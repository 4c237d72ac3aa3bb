/*
 * Pairs the puck's last position and bearing, either of which may be null when it has not been
 * reported yet.
 */
package com.th.bimdatas.map.mapbox.location

import com.mapbox.geojson.Point

data class Location(val position: Point?, val bear: Double?)
