package com.th.bimdatas.app.upload.utils

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.th.bimdatas.app.upload.model.AreaGraphic
import com.th.bimdatas.app.upload.model.AreaPoint
import com.th.bimdatas.map.mapbox.SketchMode
import com.th.bimdatas.map.mapbox.gcj02ToWgs84

/**
 * 图形数据转化
 */
private fun Geometry.toAreaGraphics(): List<AreaGraphic>? {

    // Any geometry other than a point, line or polygon gives null, so callers must handle null.
    return when (this) {
        is Point -> listOf((this as Point).toAreaGraphics())
        is LineString -> listOf((this as LineString).toAreaGraphics())
        is Polygon -> (this as Polygon).toAreaGraphics()
        else -> null
    }

}

/**
 * 面数据转化
 */
private fun Polygon.toAreaGraphics(): List<AreaGraphic> {

    val result = mutableListOf<AreaGraphic>()

    // Each ring, the outer boundary and any holes, becomes its own polygon graphic, in ring order.
    this.coordinates().forEach {

        // Ring coordinates are copied as they are, including the closing point that repeats the
        // first.
        val points = it.map { point -> point.toAreaPoint() }

        val polygon = AreaGraphic(type = SketchMode.Polygon.value, points)

        result.add(polygon)

    }

    return result
}

/**
 * 线数据转化
 */
private fun LineString.toAreaGraphics(): AreaGraphic {

    val points = this.coordinates().map { it.toAreaPoint() }

    return AreaGraphic(type = SketchMode.Polyline.value, points)
}

/**
 * 点数据转化
 */
private fun Point.toAreaGraphics(): AreaGraphic {

    return AreaGraphic(type = SketchMode.Point.value, listOf(toAreaPoint()))
}


/**
 * 经纬度数据转化
 */
private fun Point.toAreaPoint(): AreaPoint {

    // No coordinate conversion here, unlike toMapBox, which applies gcj02ToWgs84 on the way back.
    return AreaPoint(
        latitude = this.latitude(),
        longitude = this.longitude()
    )
}

/**
 * 绘制线数据
 */
internal fun AreaGraphic.toMapBoxLineString(): LineString? {

    val list = this.points.map {
        it.toMapBox()
    }

    // A line needs at least two points, so zero or one point gives null instead of a LineString.
    return if (list.size < 2)
        null
    else
        LineString.fromLngLats(list)
}

/**
 * 绘制点数据
 */
internal fun AreaGraphic.toMapBoxPoint(): Point? {
    // Only the first point is used, and an empty point list gives null.
    return this.points.firstOrNull()?.toMapBox()
}

/**
 * 点数据转换
 */
internal fun AreaPoint.toMapBox(): Point {

    // GeoJSON order is longitude first, then latitude.
    val point = Point.fromLngLat(this.longitude, this.latitude)

    return point.gcj02ToWgs84()
}
