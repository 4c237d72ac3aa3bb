/*
 * Converts geometries between three models: simple-feature geometries, JTS geometries built by the
 * injected factory, and Mapbox GeoJSON geometries. It can also build a JTS rectangle from a
 * bounding box. Each `geometry` overload picks a per-shape converter by runtime type, and each
 * multi-geometry converter calls the matching single-shape converter for its members. Converters
 * return null rather than a partial result, so one rejected member usually makes the enclosing
 * multi-geometry null as well. Coordinates are copied as x = longitude and y = latitude, with no
 * reprojection in any converter shown.
 */
package com.th.bimdatas.map.utils

import mil.nga.geopackage.BoundingBox
import mil.nga.sf.LineString
import mil.nga.sf.MultiLineString
import mil.nga.sf.MultiPoint
import mil.nga.sf.MultiPolygon
import mil.nga.sf.Point
import mil.nga.proj.Projection
import mil.nga.proj.ProjectionFactory
import mil.nga.proj.ProjectionTransform
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon

/**
 * Every JTS result is created through factory, so that factory's precision model and SRID apply to
 * all JTS output.
 */
class JTSGeometryUtils(val factory: GeometryFactory) {

    private val webMercator: Projection = ProjectionFactory.getProjection(3857L)
    private val wgs84: Projection = ProjectionFactory.getProjection(4326L)

    private val webMercatorToWgs84: ProjectionTransform = webMercator.getTransformation(wgs84)
    private val wgs84ToWebMercator: ProjectionTransform = wgs84.getTransformation(webMercator)

    /**
     * Builds the ring clockwise from the north-west corner (NW, NE, SE, SW, NW) and repeats the
     * first coordinate to close it. For example, lon 10..11 and lat 50..51 give (10,51), (11,51),
     * (11,50), (10,50), (10,51).
     */
    fun geometry(boundingBox: BoundingBox): Geometry {
        return factory.createPolygon(
            arrayOf(
                Coordinate(boundingBox.minLongitude, boundingBox.maxLatitude),
                Coordinate(boundingBox.maxLongitude, boundingBox.maxLatitude),
                Coordinate(boundingBox.maxLongitude, boundingBox.minLatitude),
                Coordinate(boundingBox.minLongitude, boundingBox.minLatitude),
                Coordinate(boundingBox.minLongitude, boundingBox.maxLatitude)
            )
        )
    }

    /**
     * Any simple-feature type other than these six shapes yields null.
     */
    fun geometry(geometry: mil.nga.sf.Geometry): org.locationtech.jts.geom.Geometry? {
        return when (geometry) {
            is Point -> point(geometry)
            is MultiPoint -> multiPoint(geometry)
            is LineString -> lineString(geometry)
            is MultiLineString -> multiLineString(geometry)
            is mil.nga.sf.Polygon -> polygon(geometry)
            is MultiPolygon -> multiPolygon(geometry)
            else -> null
        }
    }

    /**
     * An empty input gives an empty JTS multi-polygon, but a single member polygon that cannot be
     * converted makes the whole result null.
     */
    fun multiPolygon(multiPolygon: MultiPolygon): org.locationtech.jts.geom.MultiPolygon? {
        var polygons = mutableListOf<Polygon>()
        multiPolygon.polygons.forEach { polygon ->
            val result = polygon(polygon)
            if (result != null) {
                polygons.add(result)
            } else {
                // forEach is inline, so this return leaves multiPolygon itself, not just the
                // lambda.
                return null
            }
        }
        return factory.createMultiPolygon(polygons.toTypedArray())
    }

    /**
     * Ring coordinates are not range-checked here, unlike in point, and hole rings go to
     * createLinearRing as they are.
     */
    fun polygon(polygon: mil.nga.sf.Polygon): Polygon? {
        var interior: MutableList<LinearRing> = mutableListOf()
        var exterior: Array<Coordinate>? = null
        // The first ring is the shell, the remaining rings are holes
        polygon.rings.forEachIndexed { index, ring ->
            val coordinates = ring.points.map { point ->
                Coordinate(point.x, point.y)
            }.toTypedArray()
            if (index == 0) {
                exterior = coordinates
            } else {
                interior.add(factory.createLinearRing(coordinates))

            }
        }
        // Both "no rings at all" (exterior never assigned) and an empty first ring give null.
        if (exterior == null || exterior?.isEmpty() == true) {
            return null
        }
        return factory.createPolygon(factory.createLinearRing(exterior), interior.toTypedArray())
    }

    fun multiLineString(multiLineString: MultiLineString): org.locationtech.jts.geom.MultiLineString? {
        val lineStrings = multiLineString.lineStrings.map { lineString ->
            lineString(lineString)
        }
        // A single line with fewer than two points turns the whole multi-line into null. Past this
        // check the list has no nulls.
        if (lineStrings.contains(null)) {
            return null
        }
        return factory.createMultiLineString(lineStrings.toTypedArray())
    }

    fun lineString(lineString: LineString): org.locationtech.jts.geom.LineString? {
        // Two points is the minimum for a line, and coordinates are not range-checked.
        if (lineString.points.size < 2) {
            return null
        }

        val points = lineString.points.map { point ->
            Coordinate(point.x, point.y)
        }.toTypedArray()

        return factory.createLineString(points)
    }

    fun multiPoint(multiPoint: MultiPoint): org.locationtech.jts.geom.MultiPoint? {
        val points = multiPoint.points.map { point ->
            point(point)
        }
        // One point outside the lon/lat range makes the whole multi-point null.
        if (points.contains(null)) {
            return null
        }
        return factory.createMultiPoint(points.toTypedArray())
    }

    fun point(point: mil.nga.sf.Point): org.locationtech.jts.geom.Point? {
        // Bounds are inclusive. For example, x = 180 with y = -90 passes, while x = 180.5 returns
        // null.
        if (point.x < -180 || point.x > 180 || point.y < -90 || point.y > 90) {
            return null
        }
        return factory.createPoint(Coordinate(point.x, point.y))
    }

    /**
     * Same dispatch as the simple-feature overload, but the output is GeoJSON, and other JTS types
     * such as geometry collections give null.
     */
    fun geometry(geometry: org.locationtech.jts.geom.Geometry): com.mapbox.geojson.Geometry? {
        return when (geometry) {
            is org.locationtech.jts.geom.Point -> point(geometry)
            is org.locationtech.jts.geom.MultiPoint -> multiPoint(geometry)
            is org.locationtech.jts.geom.LineString -> lineString(geometry)
            is org.locationtech.jts.geom.MultiLineString -> multiLineString(geometry)
            is org.locationtech.jts.geom.Polygon -> polygon(geometry)
            is org.locationtech.jts.geom.MultiPolygon -> multiPolygon(geometry)
            else -> null
        }
    }

    fun multiPolygon(multiPolygon: org.locationtech.jts.geom.MultiPolygon): com.mapbox.geojson.MultiPolygon? {
        var points = mutableListOf<com.mapbox.geojson.Polygon>()
        for (i in 0 until multiPolygon.numGeometries) {
            // A member that is not a JTS Polygon aborts the conversion with null.
            val po = multiPolygon.getGeometryN(i) as? org.locationtech.jts.geom.Polygon ?: return null
            val result = polygon(po)
            if (result != null) {
                points.add(result)
            } else {
                return null
            }
        }
        return com.mapbox.geojson.MultiPolygon.fromPolygons(points)
    }

    fun polygon(polygon: org.locationtech.jts.geom.Polygon): com.mapbox.geojson.Polygon? {
        var interior: MutableList<com.mapbox.geojson.LineString> = mutableListOf()
        // Holes that fail conversion are skipped silently, while a failing shell returns null. A
        // polygon can therefore lose holes, but it is never returned without its outer ring.
        for (i in 0 until polygon.numInteriorRing) {
            val ring = polygon.getInteriorRingN(i)
            val result = lineString(ring)
            if (result != null) {
                interior.add(result)
            }
        }
        // The holes are converted first, so a shell outside the lon/lat range discards that work
        // and yields null.
        val exterior = lineString(polygon.exteriorRing) ?: return null
        return com.mapbox.geojson.Polygon.fromOuterInner(exterior, interior)
    }

    fun multiLineString(multiLineString: org.locationtech.jts.geom.MultiLineString): com.mapbox.geojson.MultiLineString? {
        var lineStrings = mutableListOf<com.mapbox.geojson.LineString>()
        for (i in 0 until multiLineString.numGeometries) {
            // A member that is not a JTS LineString, or one that fails lineString, gives null for
            // the whole multi-line.
            val ls = multiLineString.getGeometryN(i) as? org.locationtech.jts.geom.LineString ?: return null
            val result = lineString(ls)
            if (result != null) {
                lineStrings.add(result)
            } else {
                return null
            }
        }
        return com.mapbox.geojson.MultiLineString.fromLineStrings(lineStrings)
    }

    fun lineString(lineString: org.locationtech.jts.geom.LineString): com.mapbox.geojson.LineString? {
        if (lineString.coordinates.size < 2) {
            return null
        }
        val coordinates = lineString.coordinates.map { coordinate ->
            point(coordinate) ?: return null
        }
        return com.mapbox.geojson.LineString.fromLngLats(coordinates)
    }

    fun multiPoint(multiPoint: org.locationtech.jts.geom.MultiPoint): com.mapbox.geojson.MultiPoint? {
        // There is no minimum count, so an empty JTS multi-point gives an empty GeoJSON
        // multi-point. Any out-of-range coordinate returns null from multiPoint.
        val coordinates = multiPoint.coordinates.map { coordinate ->
            point(coordinate) ?: return null
        }
        return com.mapbox.geojson.MultiPoint.fromLngLats(coordinates)
    }

    /**
     * Uses the same inclusive ±180/±90 rule as the JTS Point overload below, for callers that hold
     * a bare Coordinate.
     */
    fun point(coordinate: org.locationtech.jts.geom.Coordinate): com.mapbox.geojson.Point? {
        if (coordinate.x < -180 || coordinate.x > 180 || coordinate.y < -90 || coordinate.y > 90) {
            return null
        }
        return com.mapbox.geojson.Point.fromLngLat(coordinate.x, coordinate.y)
    }

    fun point(point: org.locationtech.jts.geom.Point): com.mapbox.geojson.Point? {
        if (point.x < -180 || point.x > 180 || point.y < -90 || point.y > 90) {
            return null
        }
        return com.mapbox.geojson.Point.fromLngLat(point.x, point.y)
    }

    /**
     * Reverse of the JTS-to-GeoJSON dispatch. Unhandled GeoJSON types, such as GeometryCollection,
     * yield null.
     */
    fun geometry(geometry: com.mapbox.geojson.Geometry): org.locationtech.jts.geom.Geometry? {
        return when (geometry) {
            is com.mapbox.geojson.Point -> point(geometry)
            is com.mapbox.geojson.MultiPoint -> multiPoint(geometry)
            is com.mapbox.geojson.LineString -> lineString(geometry)
            is com.mapbox.geojson.MultiLineString -> multiLineString(geometry)
            is com.mapbox.geojson.Polygon -> polygon(geometry)
            is com.mapbox.geojson.MultiPolygon -> multiPolygon(geometry)
            else -> null
        }
    }

    fun multiPolygon(multiPolygon: com.mapbox.geojson.MultiPolygon): org.locationtech.jts.geom.MultiPolygon? {
        val pos = multiPolygon.polygons()?.map { polygon ->
            polygon(polygon)
        }

        // If polygons() is null, pos?.contains(null) is null, which is not false, so it returns
        // null too. A null list, any failed polygon, and an empty list all give null. For the
        // isEmpty call, pos is smart-cast to non-null.
        if (pos?.contains(null) != false || pos.isEmpty()) {
            return null
        }

        return factory.createMultiPolygon(pos.toTypedArray())
    }


    /**
     * GeoJSON rings are lists of points. Longitude becomes x and latitude becomes y, and the first
     * ring is the shell.
     */
    fun polygon(polygon: com.mapbox.geojson.Polygon): org.locationtech.jts.geom.Polygon? {
        var interior: MutableList<LinearRing> = mutableListOf()
        var exterior: Array<Coordinate>? = null
        // The first ring is the shell, the remaining rings are holes
        polygon.coordinates().forEachIndexed { index, ring ->
            val coordinates = ring.map { point ->
                Coordinate(point.longitude(), point.latitude())
            }.toTypedArray()
            if (index == 0) {
                exterior = coordinates
            } else {
                interior.add(factory.createLinearRing(coordinates))

            }
        }
        if (exterior == null || exterior?.isEmpty() == true) {
            return null
        }
        // The shell needs at least three points, so a two-point ring returns null here. Hole rings
        // have already been built at this stage.
        if (exterior!!.size < 3) {
            return null
        }
        // Holes with fewer than three points are dropped; all other holes are kept.
        interior.removeAll { it.numPoints < 3 }
        return factory.createPolygon(factory.createLinearRing(exterior), interior.toTypedArray())
    }

    fun multiLineString(multiLineString: com.mapbox.geojson.MultiLineString): org.locationtech.jts.geom.MultiLineString? {
        val lineStrings = multiLineString.lineStrings()?.map { lineString ->
            lineString(lineString)
        }
        // As in the multi-polygon case, a null list, an empty list or any rejected line all give
        // null.
        if (lineStrings?.contains(null) != false || lineStrings.isEmpty()) {
            return null
        }
        return factory.createMultiLineString(lineStrings.toTypedArray())
    }

    fun lineString(lineString: com.mapbox.geojson.LineString): org.locationtech.jts.geom.LineString? {
        // Lines need two or more coordinates, and their values are not range-checked.
        if (lineString.coordinates().size < 2) {
            return null
        }

        val points = lineString.coordinates().map { point ->
            Coordinate(point.longitude(), point.latitude())
        }.toTypedArray()

        return factory.createLineString(points)
    }

    fun multiPoint(multiPoint: com.mapbox.geojson.MultiPoint): org.locationtech.jts.geom.MultiPoint? {
        val points = multiPoint.coordinates().map { point ->
            point(point)
        }
        // One point outside the lon/lat range rejects the whole multi-point. An empty multi-point
        // still converts.
        if (points.contains(null)) {
            return null
        }
        return factory.createMultiPoint(points.toTypedArray())
    }

    fun point(point: com.mapbox.geojson.Point): org.locationtech.jts.geom.Point? {
        // Bounds are inclusive: longitude -180..180 and latitude -90..90 are accepted, and
        // anything beyond them gives null.
        if (point.longitude() < -180 || point.longitude() > 180 || point.latitude() < -90 || point.latitude() > 90) {
            return null
        }
        return factory.createPoint(Coordinate(point.longitude(), point.latitude()))
    }
}
