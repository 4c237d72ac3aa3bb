/*
 * Finds the points where the edges of two line or polygon geometries meet, treating longitude and
 * latitude as flat x and y. lineIntersect turns each geometry into nested lists of points. It then
 * tests every consecutive pair of points from the first geometry against every pair from the
 * second through intersects. Points and multipoints give null, and so does finding no crossing.
 */
package com.th.bimdatas.map.mapbox.turf

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfMeta

fun lineIntersect(geometry1: Geometry?, geometry2: Geometry?) : List<Point>? {
    geometry1?: return null; geometry2?:  return null
    if (
        geometry1 is Point ||
        geometry2 is Point ||
        geometry1 is MultiPoint ||
        geometry2 is MultiPoint
    ) return null

    if (geometry1 is LineString && geometry2 is LineString) {
        // Two single-segment lines can meet at most once, so they skip the nested loops.
        if (geometry1.coordinates().size == 2 && geometry2.coordinates().size == 2) {
            val r = intersects(geometry1, geometry2)
            if (r != null) return listOf(r)
            else return null
        }
    }

    // Each shape becomes parts of lines of points. A LineString is wrapped twice, MultiLineString
    // and Polygon once, and MultiPolygon not at all, so both sides share one shape.
    val features1 = when {
        geometry1 is LineString -> listOf(listOf(geometry1.coordinates()))
        geometry1 is MultiLineString -> listOf(geometry1.coordinates())
        geometry1 is Polygon -> listOf(geometry1.coordinates())
        geometry1 is MultiPolygon -> geometry1.coordinates()
        else -> null
    } ?: return null

    val features2 = when {
        geometry2 is LineString -> listOf(listOf(geometry2.coordinates()))
        geometry2 is MultiLineString -> listOf(geometry2.coordinates())
        geometry2 is Polygon -> listOf(geometry2.coordinates())
        geometry2 is MultiPolygon -> geometry2.coordinates()
        else -> null
    } ?: return null

    val result = mutableListOf<Point>()

    // here is feature1 and feature2 - these are lists of list of list of coordinates
    features1.forEach {
        it.forEach { cheese ->
            val size1 = cheese.lastIndex - 1
            for (f1 in 0..size1) {
                features2.forEach { a ->
                    a.forEach { b ->
                        val size2 = b.lastIndex - 1
                        for (f2 in 0..size2) {
                            intersects(
                                LineString.fromLngLats(listOf(cheese[f1] , cheese[f1+1])),
                                LineString.fromLngLats(listOf(b[f2] , b[f2+1]))
                            )?.let { result.add(it) }
                        }
                    }
                }
            }
        }
    }

    // Duplicates are kept. A crossing exactly at a shared vertex is found once for each adjoining
    // segment.
    return if (result.size > 0) result else null
}

// intersection point of two two-point segments, or null if they don't meet
private fun intersects(line1: LineString, line2: LineString) : Point? {
    val list1 = TurfMeta.coordAll(line1)
    val list2 = TurfMeta.coordAll(line2)

    if ((list1.size == 2) && (list2.size == 2)) {

        val x1 = list1.first().longitude()
        val y1 = list1.first().latitude()
        val x2 = list1.last().longitude()
        val y2 = list1.last().latitude()
        val x3 = list2.first().longitude()
        val y3 = list2.first().latitude()
        val x4 = list2.last().longitude()
        val y4 = list2.last().latitude()
        // denom is the cross product of the two direction vectors. Zero means the segments are
        // parallel or collinear, and that returns null even if they overlap.
        val denom = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1)
        val numeA = (x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)
        val numeB = (x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)

        if (denom == 0.0) {
            return null
        }

        // uA and uB are the fractions along each segment where the infinite lines meet. Both must
        // lie within 0..1, endpoints included. For (0,0)-(2,2) against (0,2)-(2,0), denom is -8
        // and numeA is -4, so uA is 0.5 and the point is (1,1).
        val uA = numeA / denom
        val uB = numeB / denom

        if (uA in 0.0..1.0 && uB in 0.0..1.0) {
            val x = x1 + uA * (x2 - x1)
            val y = y1 + uA * (y2 - y1)
            return Point.fromLngLat(x, y)
        }
    }
    return null
}
