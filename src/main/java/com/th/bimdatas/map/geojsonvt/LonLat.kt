/*
 * Splits a coordinate list into lon and lat; fewer than two values throws.
 */
package com.th.bimdatas.map.geojsonvt

/**
 * 经纬度点, 由 [经度, 纬度] 列表构成
 */
class LonLat(coordinates: List<Double>) {
    val lon: Double = coordinates[0]
    val lat: Double = coordinates[1]
}
