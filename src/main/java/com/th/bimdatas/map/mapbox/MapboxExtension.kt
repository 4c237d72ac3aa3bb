/*
 * Top-level extensions over Mapbox GeoJSON geometries, each with a plain-function twin for Java
 * callers. Conversions between formats go through JTS, and Mapbox to GeoPackage goes through WKT
 * text. Datum shifts, translation, rotation, NaN checks and custom transforms all run through the
 * private mapPoints walker. mapPoints rebuilds the same geometry type point by point and yields
 * null if any point maps to null.
 */
package com.th.bimdatas.map.mapbox

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.map.utils.JTSGeometryUtils
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.entity.RouteX
import com.th.kmm_shared.lib.turf.TurfProjection
import com.th.kmm_shared.utils.CoordinateUtils
import com.th.kmm_shared.utils.geo.Calculate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.io.ParseException
import org.locationtech.jts.io.WKTReader
import org.locationtech.jts.io.WKTWriter

/**
 * Geometry helpers shared by the map, forms and upload code: WKT, JTS and GeoPackage conversions
 * of Mapbox geometries, GCJ-02 / WGS-84 and Web Mercator conversions, and layer visibility.
 * Route coordinates (x/y, dimX/dimY) are GCJ-02; the map works in WGS-84.
 */

private val jtsUtils get() = JTSGeometryUtils(GeometryFactory())

/** Applies [block] to every position of the geometry; null when any position gives null. */
private fun Geometry.mapPoints(block: (Point) -> Point?): Geometry? {
    // Maps one point list. The return inside the inline map leaves line with null as soon as block
    // rejects a point, so no partial list is built; rings does the same one level up.
    fun line(points: List<Point>): List<Point>? {
        return points.map { block(it) ?: return null }
    }
    fun rings(rings: List<List<Point>>): List<List<Point>>? {
        return rings.map { line(it) ?: return null }
    }
    // Rebuilds the geometry as the same type, so a Polygon stays a Polygon, and each ?: return
    // null leaves mapPoints itself. GeometryCollection recurses into its members, and any Geometry
    // type not listed yields null.
    return when (this) {
        is Point -> block(this)
        is MultiPoint -> MultiPoint.fromLngLats(line(coordinates()) ?: return null)
        is LineString -> LineString.fromLngLats(line(coordinates()) ?: return null)
        is MultiLineString -> MultiLineString.fromLngLats(rings(coordinates()) ?: return null)
        is Polygon -> Polygon.fromLngLats(rings(coordinates()) ?: return null)
        is MultiPolygon -> MultiPolygon.fromLngLats(coordinates().map { rings(it) ?: return null })
        is GeometryCollection -> GeometryCollection.fromGeometries(geometries().map { it.mapPoints(block) ?: return null })
        else -> null
    }
}

/** WKT → Mapbox geometry; null for text that is not WKT. */
fun String.toMapBox(): Geometry? = try {
    // jtsUtils is a getter, so each use builds a fresh JTSGeometryUtils with its own
    // GeometryFactory. Only ParseException becomes null; other exceptions propagate.
    jtsUtils.geometry(WKTReader().read(this))
} catch (e: ParseException) {
    null
}

@JvmName("toMapBoxOf")
fun toMapBox(wkt: String): Geometry? = wkt.toMapBox()

/**
 * Converts GeoPackage geometry to JTS, then JTS to Mapbox; a null from the first step skips the
 * second.
 */
fun mil.nga.sf.Geometry.toMapbox(): Geometry? = jtsUtils.geometry(this)?.let { jtsUtils.geometry(it) }

fun Geometry.toWKT(): String? = toJTS(GeometryFactory())?.toWKT()

fun org.locationtech.jts.geom.Geometry.toWKT(): String? = WKTWriter().write(this)

@JvmName("toWKTOf")
fun toWKT(geometry: Geometry?): String? = geometry?.toWKT()

fun Geometry.toJTS(factory: GeometryFactory): org.locationtech.jts.geom.Geometry? = JTSGeometryUtils(factory).geometry(this)

/** WKT → GeoPackage geometry; null for text that is not WKT. */
fun String.toGPK(): mil.nga.sf.Geometry? = try {
    // Any exception from the reader gives null, not only parse errors.
    mil.nga.sf.wkt.GeometryReader.readGeometry(this)
} catch (e: Exception) {
    null
}

@JvmName("toGPKOf")
fun toGPK(inputBean: String): mil.nga.sf.Geometry? = inputBean.toGPK()

fun Geometry.toGPK(): mil.nga.sf.Geometry? = toWKT()?.toGPK()

fun Point.toGCJ02(): Point? = CoordinateUtils.wgs842Gcj02(Pair(longitude(), latitude())).let { Point.fromLngLat(it.first, it.second) }

fun Geometry.toGCJ02(): Geometry? = mapPoints { it.toGCJ02() }

@JvmName("toGCJ02Of")
fun toGCJ02(point: Point): Point? = point.toGCJ02()

fun Point.gcj02ToWgs84(): Point? = CoordinateUtils.gcj022Wgs84(Pair(longitude(), latitude())).let { Point.fromLngLat(it.first, it.second) }

fun Geometry.gcj02ToWgs84(): Geometry? = mapPoints { it.gcj02ToWgs84() }

/**
 * Round trip from GeoPackage to Mapbox, through the GCJ-02 to WGS-84 shift, then to WKT and back
 * to GeoPackage; null if any stage fails.
 */
fun mil.nga.sf.Geometry.gcj02ToWgs84(): mil.nga.sf.Geometry? = toMapbox()?.gcj02ToWgs84()?.toGPK()

@JvmName("gcj02ToWgs84Of")
fun gcj02ToWgs84(point: Point): Point? = point.gcj02ToWgs84()

/** A route coordinate's (GCJ-02) point on the map; null when x or y is missing or 0. */
fun Coordinate.toMapboxPoint(): Point? {
    val lon = x ?: return null
    val lat = y ?: return null
    // Zero on either axis is treated as unset, so a real 0.0 also gives null; for example x =
    // 116.4, y = 0.0 returns null.
    if (lon == 0.0 || lat == 0.0) return null
    return Point.fromLngLat(lon, lat).gcj02ToWgs84()
}

@JvmName("toMapboxPointOf")
fun toMapboxPoint(coordinate: Coordinate): Point? = coordinate.toMapboxPoint()

/** The coordinate's dim point (dimX/dimY, GCJ-02) on the map; null when missing or 0. */
fun Coordinate.toDimMapboxPoint(): Point? {
    val lon = dimX ?: return null
    val lat = dimY ?: return null
    if (lon == 0.0 || lat == 0.0) return null
    return Point.fromLngLat(lon, lat).gcj02ToWgs84()
}

/** The route's line on the map; null with fewer than two usable coordinates. */
fun RouteX.toMapboxLine(): LineString? =
    coordinates?.mapNotNull { it.toMapboxPoint() }?.takeIf { it.size >= 2 }?.let { LineString.fromLngLats(it) }

@JvmName("toMapboxLineOf")
fun toMapboxLine(route: RouteX): LineString? = route.toMapboxLine()

/** WGS-84 → Web Mercator metres, as a point (x, y). */
fun Point.toMercator(): Point = TurfProjection.toMercator(longitude(), latitude()).let { Point.fromLngLat(it.first, it.second) }

@JvmName("toMercatorOf")
fun toMercator(point: Point): Point = point.toMercator()

/**
 * Inverse of toMercator: the point's longitude and latitude slots hold metres x and y, and the
 * result is WGS-84 degrees.
 */
fun Point.mercator2wgs84(): Point = TurfProjection.toWgs84(longitude(), latitude()).let { Point.fromLngLat(it.first, it.second) }

/**
 * A geometry that JTS cannot convert counts as empty.
 */
fun Geometry.isEmpty(): Boolean = toJTS(GeometryFactory())?.isEmpty ?: true

fun Geometry.isNaN(): Boolean {
    var nan = false
    // The block always returns the point, so mapPoints never stops early and every position is
    // checked. A type that mapPoints does not handle is never visited and reports false.
    mapPoints { p -> p.also { if (p.longitude().isNaN() || p.latitude().isNaN()) nan = true } }
    return nan
}

fun Layer.isLayerVisible(visible: Boolean) {
    visibility(if (visible) Visibility.VISIBLE else Visibility.NONE)
}

@JvmName("isLayerVisibleOf")
fun isLayerVisible(layer: Layer, visible: Boolean) = layer.isLayerVisible(visible)

/** Moves every position through [calculate]; a position it can't move stays. */
fun Geometry.transform(calculate: Calculate): Geometry =
    mapPoints { p -> calculate.calculate(p.longitude(), p.latitude())?.let { Point.fromLngLat(it.lon, it.lat) } ?: p } ?: this

/** Moves every position [distance] metres towards [azimuth] (degrees from north). */
fun Geometry.translate(distance: Double, azimuth: Double): Geometry? =
    mapPoints { TurfMeasurement.destination(it, distance, azimuth, "meters") }

/** Turns every position about [center] by [angle] degrees, clockwise for a positive angle. */
fun rotation(geometry: Geometry, center: Point, angle: Double): Geometry? = geometry.mapPoints {
    // Keeps each position's distance from center and adds angle to its bearing. For example, a
    // point 100 m due north (bearing 0) turned by 90 lands 100 m due east.
    TurfMeasurement.destination(center, TurfMeasurement.distance(center, it, "meters"), TurfMeasurement.bearing(center, it) + angle, "meters")
}
