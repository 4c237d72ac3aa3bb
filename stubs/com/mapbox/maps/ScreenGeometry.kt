// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps), a renderer that can't be had here; it
// draws nothing. Turns a GeoJSON geometry into screen pixels (as JTS) for hit tests.
package com.mapbox.maps

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing

internal object ScreenGeometry {
    fun toScreen(g: Geometry, f: GeometryFactory, px: (Point) -> ScreenCoordinate): org.locationtech.jts.geom.Geometry? {
        fun c(p: Point) = px(p).let { Coordinate(it.x, it.y) }
        fun ring(ps: List<Point>): LinearRing? =
            ps.map(::c).let { if (it.size >= 4) f.createLinearRing(it.toTypedArray()) else null }
        fun polygon(rings: List<List<Point>>): org.locationtech.jts.geom.Polygon? =
            rings.firstOrNull()?.let(::ring)?.let { f.createPolygon(it, rings.drop(1).mapNotNull(::ring).toTypedArray()) }
        fun line(ps: List<Point>) = if (ps.size >= 2) f.createLineString(ps.map(::c).toTypedArray()) else null
        return when (g) {
            is Point -> f.createPoint(c(g))
            is LineString -> line(g.coordinates())
            is Polygon -> polygon(g.coordinates())
            is MultiPoint -> f.createMultiPointFromCoords(g.coordinates().map(::c).toTypedArray())
            is MultiLineString -> f.createMultiLineString(g.coordinates().mapNotNull(::line).toTypedArray())
            is MultiPolygon -> f.createMultiPolygon(g.coordinates().mapNotNull(::polygon).toTypedArray())
            is GeometryCollection -> f.createGeometryCollection(g.geometries().mapNotNull { toScreen(it, f, px) }.toTypedArray())
            else -> null
        }
    }
}
