/*
 * Turns WKT text into a FlatBuffers Geometry table, and reads such tables back as Mapbox GeoJSON
 * geometries, pooled Mapbox features or JTS geometries in tile pixel space. Writing starts at
 * String.toFlatBuffers; Geometry.toFlatBuffers then picks a create function by geometry kind. Each
 * create function writes Line tables of inline points into one shared FlatBufferBuilder and
 * returns offsets plus an eight-value envelope, which its caller merges upward. Points outside
 * longitude/latitude range are skipped and, unless flagged as WGS84, converted from GCJ-02.
 * Reading switches on graphicTypeCode 1, 2 or 3 and drops points whose x or y is exactly 0 or
 * whose z is below a factor.
 */
package com.th.bimdatas.app.terrain.utils

import TH.Terrain.Line

import com.google.flatbuffers.FlatBufferBuilder
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point as MapboxPoint
import com.th.bimdatas.app.terrain.pool.GraphicPool
import com.th.bimdatas.map.utils.mvt.MercatorProjection
import com.th.bimdatas.utils.subutil.util.CoordinateUtils

import java.nio.ByteBuffer
import java.util.HashSet

import mil.nga.sf.Geometry
import mil.nga.sf.LineString
import mil.nga.sf.MultiLineString
import mil.nga.sf.MultiPoint
import mil.nga.sf.MultiPolygon
import mil.nga.sf.Point
import mil.nga.sf.Polygon
import mil.nga.sf.wkt.GeometryReader

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry as JTSGeometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString as JTSLineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Point as JTSPoint
import org.locationtech.jts.geom.Polygon as JTSPolygon
import org.locationtech.jts.util.IntArrayList

object WKT2FlatBufferUtils {

}

/**
 * Parses the receiver as WKT and forwards every argument to Geometry.toFlatBuffers; any exception
 * from parsing or writing is printed and ends in null, the same result as an unsupported or empty
 * geometry.
 */
fun String.toFlatBuffers(
    id: String,
    graphicTypeCode: Byte,
    showProperty: String?,
    textSize: Double?,
    textRotation: Double?,
    color: String,
    layerCode: String,
    layerGroup: String?,
    layerId: String,
    isWGS84: Boolean = false
): Pair<ByteArray, List<Double>>? {
    try {
        val geometry = GeometryReader.readGeometry(this)
        return geometry.toFlatBuffers(
            id,
            graphicTypeCode,
            showProperty,
            textSize,
            textRotation,
            color,
            layerCode,
            layerGroup,
            layerId,
            isWGS84
        )
    } catch (e: Exception) {
        println("===============WKT to flatBuffers error===============")
        println(e)
    }
    return null
}

/**
 * Returns the serialized table bytes together with the envelope list. It returns null for kinds
 * outside the point, line and polygon families, for empty input, or when a point or line can't be
 * written. The stored graphic type comes from the geometry class: 1 for Point and MultiPoint, 2
 * for LineString and MultiLineString, 3 for Polygon and MultiPolygon.
 */
fun Geometry.toFlatBuffers(
    id: String,
    graphicTypeCode: Byte,
    showProperty: String?,
    textSize: Double?,
    textRotation: Double?,
    color: String,
    layerCode: String,
    layerGroup: String?,
    layerId: String,
    isWGS84: Boolean
): Pair<ByteArray, List<Double>>? {
    // Starts at zero capacity and grows as data is added; every write below goes into this one
    // builder.
    val builder = FlatBufferBuilder(0)
    val lineAndEnv: Pair<IntArray, List<Double>>?
    val graphicType: Byte = when (this) {
        is Point -> {
            // The point is an inline element of the points vector, so the vector has to be open
            // before createPoint writes it and closed before the Line table is made.
            Line.startPointsVector(builder, 1)
            val end = this.createPoint(builder, 1.0, isWGS84)
                ?: return null
            val points = builder.endVector()
            val line = Line.createLine(builder, points)
            lineAndEnv = Pair(intArrayOf(line), end.second)
            1
        }
        is MultiPoint -> {
            // For multi-points the squared tolerance is passed as factor, so it is stored as every
            // point's z and fills envelope slots 4 to 7.
            val simplifyPrecision = SimplifyUtils.calculateTolerance(16)
            val end = this.createPoints(builder, simplifyPrecision * simplifyPrecision, isWGS84)
                ?: return null
            lineAndEnv = Pair(intArrayOf(end.first), end.second)
            1
        }
        is LineString -> {
            val end = this.createLine(builder, 1.0, isWGS84) ?: return null
            lineAndEnv = Pair(intArrayOf(end.first), end.second)
            2
        }
        is MultiLineString -> {
            // May be null for an empty collection, which makes the whole method return null at the
            // end.
            lineAndEnv = this.createLines(builder, 1.0, isWGS84)
            2
        }
        is Polygon -> {
            lineAndEnv = this.createPolygon(builder, 1.0, isWGS84)
            3
        }
        is MultiPolygon -> {
            lineAndEnv = this.createPolygons(builder, 1.0, isWGS84)
            3
        }
        else -> {
            return null
        }
    }
    // An empty offset array, e.g. a polygon whose rings all had too few points, leaves the lines
    // field out of the table instead of writing an empty vector.
    val geometriesVector: Int? =
        if (lineAndEnv == null || lineAndEnv.first.isEmpty()) null else TH.Terrain.Geometry.createLinesVector(
            builder,
            lineAndEnv.first
        )
    // Strings have to exist before startGeometry, because FlatBuffers allows no other object to be
    // created while a table is open.
    val layerIdRes = builder.createString(layerId)
    val colorRes = builder.createString(color)
    val idRes = builder.createString(id)
    val showPropertyRes = if (showProperty == null) null else builder.createString(showProperty)
    val layerCodeRes = builder.createString(layerCode)
    val layerGroupRes = if (layerGroup == null) null else builder.createString(layerGroup)
    TH.Terrain.Geometry.startGeometry(builder)
    if (geometriesVector != null)
        TH.Terrain.Geometry.addLines(builder, geometriesVector)
    TH.Terrain.Geometry.addId(builder, idRes)
    // The type code written here is the one computed from the geometry class above, not the
    // graphicTypeCode argument.
    TH.Terrain.Geometry.addGraphicTypeCode(builder, graphicType)
    if (showPropertyRes != null)
        TH.Terrain.Geometry.addShowProperty(builder, showPropertyRes)
    if (textSize != null)
        TH.Terrain.Geometry.addTextSize(builder, textSize)
    if (textRotation != null)
        TH.Terrain.Geometry.addTextRotation(builder, textRotation)
    TH.Terrain.Geometry.addLayerCode(builder, layerCodeRes)
    if (layerGroupRes != null)
        TH.Terrain.Geometry.addLayerGroup(builder, layerGroupRes)
    TH.Terrain.Geometry.addColor(builder, colorRes)
    TH.Terrain.Geometry.addLayerId(builder, layerIdRes)
    builder.finish(TH.Terrain.Geometry.endGeometry(builder))
    // dataBuffer starts at the first written byte, so copying remaining() bytes gives exactly the
    // finished buffer. A null lineAndEnv, possible only for the multi-line and polygon kinds,
    // yields null even though the table was built.
    return if (lineAndEnv != null) Pair(builder.dataBuffer().let {
        ByteArray(it.remaining()).also { ba ->
            it.get(ba)
        }
    }, lineAndEnv.second) else null
}

/**
 * @param factor 写入点的z值，读取时z不小于传入factor的点才保留
 */
fun Point.toFlatBuffers(
    id: String,
    graphicTypeCode: Byte,
    showProperty: String?,
    textHeight: Double?,
    widthFactor: Double?,
    textRotation: Double?,
    layerCode: String,
    layerGroup: String,
    factor: Double
): ByteBuffer? {
    // Unlike the other writers, this one always converts GCJ-02 to WGS84 and writes only the id,
    // type code, show property, rotation and layer fields; an out-of-range point returns null
    // before the builder is created.
    if (x < -180.0 || x > 180.0 || y < -90.0 || y > 90.0) return null
    val xy = CoordinateUtils.gcj02ToWGS84(x, y)
    val builder = FlatBufferBuilder(0)
    // A single-element points vector holding one inline point whose z is factor.
    Line.startPointsVector(builder, 1)
    TH.Terrain.Point.createPoint(builder, xy[0], xy[1], factor)
    val line = Line.createLine(builder, builder.endVector())
    // The lines vector is also finished before the strings and the table, under the same
    // open-table rule.
    val lines = TH.Terrain.Geometry.createLinesVector(builder, intArrayOf(line))

    // 字符串需在开始写入Geometry之前创建
    val idRes = builder.createString(id)
    val showPropertyRes = if (showProperty != null) builder.createString(showProperty) else null
    val layerCodeRes = builder.createString(layerCode)
    val layerGroupRes = builder.createString(layerGroup)
    TH.Terrain.Geometry.startGeometry(builder)
    TH.Terrain.Geometry.addLines(builder, lines)
    TH.Terrain.Geometry.addId(builder, idRes)
    TH.Terrain.Geometry.addGraphicTypeCode(builder, graphicTypeCode)
    if (showPropertyRes != null) {
        TH.Terrain.Geometry.addShowProperty(builder, showPropertyRes)
    }
    if (textRotation != null)
        TH.Terrain.Geometry.addTextRotation(builder, textRotation)
    TH.Terrain.Geometry.addLayerCode(builder, layerCodeRes)
    TH.Terrain.Geometry.addLayerGroup(builder, layerGroupRes)
    // finish writes the root table offset, after which dataBuffer can be read.
    builder.finish(TH.Terrain.Geometry.endGeometry(builder))

    //将data内容转换为 FlatBuffers 中的 ByteBuffer
    return builder.dataBuffer()
}

/**
 * Writes every ring of every polygon and returns all their offsets in one flat array, so the table
 * keeps no polygon boundaries; the readers treat the first surviving ring as the shell and all
 * others as holes.
 */
fun MultiPolygon.createPolygons(
    builder: FlatBufferBuilder,
    factor: Double,
    isWGS84: Boolean
): Pair<IntArray, List<Double>>? {
    if (polygons.isEmpty()) return null
    //计算最大边界
    val env = ArrayList<Double>(listOf(1000.0, 1000.0, -1000.0, -1000.0, 0.0, 0.0, 0.0, 0.0))
    val repArray = IntArrayList()
    for (polygon in polygons) {
        if (polygon.rings.isEmpty()) return null    //如果有一种不能画就不画了
        val res = polygon.createPolygon(builder, factor, isWGS84) ?: continue
        repArray.addAll(res.first)
        if (env[0] > res.second[0])
            env[0] = res.second[0]
        if (env[1] > res.second[1])
            env[1] = res.second[1]
        if (env[2] < res.second[2])
            env[2] = res.second[2]
        if (env[3] < res.second[3])
            env[3] = res.second[3]
        // Slots 6 and 7 mirror slots 4 and 5 whenever those grow, e.g. child sizes (3, 5) then (4,
        // 2) leave 4, 5, 4, 5.
        if (env[4] < res.second[4]) {
            env[4] = res.second[4]
            env[6] = res.second[4]
        }
        if (env[5] < res.second[5]) {
            env[5] = res.second[5]
            env[7] = res.second[5]
        }
    }
    return Pair(repArray.toArray(), env)
}

/**
 * Writes each ring as its own Line; rings that createLine rejects are skipped, so the result can
 * be an empty array with the sentinel envelope.
 */
fun Polygon.createPolygon(
    builder: FlatBufferBuilder,
    factor: Double,
    isWGS84: Boolean
): Pair<IntArray, List<Double>>? {
    if (rings.isEmpty()) return null    //如果有一种不能画就不画了
    //计算最大边界
    val env = ArrayList<Double>(listOf(1000.0, 1000.0, -1000.0, -1000.0, 0.0, 0.0, 0.0, 0.0))
    val repArray = IntArrayList()
    rings.forEach {
        val res = it.createLine(builder, factor, isWGS84) ?: return@forEach
        repArray.add(res.first)
        if (env[0] > res.second[0])
            env[0] = res.second[0]
        if (env[1] > res.second[1])
            env[1] = res.second[1]
        if (env[2] < res.second[2])
            env[2] = res.second[2]
        if (env[3] < res.second[3])
            env[3] = res.second[3]
        if (env[4] < res.second[4]) {
            env[4] = res.second[4]
            env[6] = res.second[4]
        }
        if (env[5] < res.second[5]) {
            env[5] = res.second[5]
            env[7] = res.second[5]
        }
    }
    return Pair(repArray.toArray(), env)
}

/**
 * Same merge as createPolygon, but over line strings; each line is written with 1.0 as factor
 * whatever value is passed in.
 */
fun MultiLineString.createLines(
    builder: FlatBufferBuilder,
    factor: Double,
    isWGS84: Boolean
): Pair<IntArray, List<Double>>? {
    if (lineStrings.isEmpty()) return null
    //计算最大边界
    val env = ArrayList<Double>(listOf(1000.0, 1000.0, -1000.0, -1000.0, 0.0, 0.0, 0.0, 0.0))
    val repArray = IntArrayList()
    for (lineString in lineStrings) {
        val res = lineString.createLine(builder, 1.0, isWGS84) ?: continue
        repArray.add(res.first)
        if (env[0] > res.second[0])
            env[0] = res.second[0]
        if (env[1] > res.second[1])
            env[1] = res.second[1]
        if (env[2] < res.second[2])
            env[2] = res.second[2]
        if (env[3] < res.second[3])
            env[3] = res.second[3]
        if (env[4] < res.second[4]) {
            env[4] = res.second[4]
            env[6] = res.second[4]
        }
        if (env[5] < res.second[5]) {
            env[5] = res.second[5]
            env[7] = res.second[5]
        }
    }
    return Pair(repArray.toArray(), env)
}

/**
 * 对线进行简化后写入
 */
fun LineString.createLine(
    builder: FlatBufferBuilder,
    factor: Double,
    isWGS84: Boolean
): Pair<Int, List<Double>>? {
    // At least two points are needed to form a line; the caller skips a shorter line string.
    if (points.size < 2) return null
    //计算最大边界
    val env = mutableListOf(1000.0, 1000.0, -1000.0, -1000.0, 0.0, 0.0, 0.0, 0.0)
    //计算高度最大宽度
    val size: Array<Double>

    // Copies the points into [x, y, 0.0] arrays, the form Simplify works on; the third value
    // becomes each written point's z.
    val coords = arrayListOf<Array<Double>>()
    points.forEach {
        coords.add(arrayOf(it.x, it.y, 0.0))
    }
    val simplifyPrecision = SimplifyUtils.calculateTolerance(16)
    // Simplification can collapse a line below two points, and such a line is dropped like a
    // too-short input.
    val simplifyCoords = Simplify.simplify(coords, simplifyPrecision)
    if (simplifyCoords.size < 2) return null
    // size fills envelope slots 4 to 7 of the returned list.
    size = SimplifyUtils.calcSize(simplifyCoords)
    // The vector is sized from the simplified points that createPoint accepts, so the declared
    // length matches the elements written.
    Line.startPointsVector(builder, simplifyCoords.count { !(it[0] < -180 || it[0] > 180 || it[1] < -90 || it[1] > 90) })
    simplifyCoords.forEach {
        val point = Point(it[0], it[1])
        // Envelope slots 0 to 3 are built from the converted coordinates, so they are in WGS84
        // even when the input was GCJ-02.
        val res = point.createPoint(builder, it[2], isWGS84) ?: return@forEach
        if (env[0] > res.second[0])
            env[0] = res.second[0]
        if (env[1] > res.second[1])
            env[1] = res.second[1]
        if (env[2] < res.second[2])
            env[2] = res.second[2]
        if (env[3] < res.second[3])
            env[3] = res.second[3]
    }
    val points = builder.endVector()
    val res = Line.createLine(builder, points)
    // The envelope keeps the ±1000 sentinels only if no simplified point was in range, in which
    // case the Line has an empty points vector.
    return Pair(res, listOf(env[0], env[1], env[2], env[3], size[0], size[1], size[0], size[1]))
}

/**
 * Writes all points into one Line. Out-of-range points are left out of both the vector length and
 * the elements, and factor becomes each point's z and the value of slots 4 to 7.
 */
fun MultiPoint.createPoints(
    builder: FlatBufferBuilder,
    factor: Double,
    isWGS84: Boolean
): Pair<Int, List<Double>>? {
    if (points.isEmpty()) return null
    //计算最大边界
    val env = mutableListOf(1000.0, 1000.0, -1000.0, -1000.0, 0.0, 0.0, 0.0, 0.0)

    Line.startPointsVector(builder, points.count { !(it.x < -180 || it.x > 180 || it.y < -90 || it.y > 90) })

    points.forEach {
        val res = it.createPoint(builder, factor, isWGS84) ?: return@forEach
        if (env[0] > res.second[0])
            env[0] = res.second[0]
        if (env[1] > res.second[1])
            env[1] = res.second[1]
        if (env[2] < res.second[2])
            env[2] = res.second[2]
        if (env[3] < res.second[3])
            env[3] = res.second[3]
    }
    val points = builder.endVector()
    val res = Line.createLine(builder, points)
    return Pair(res, listOf(env[0], env[1], env[2], env[3], factor, factor, factor, factor))
}

/**
 * Writes the point inline, so it must be called between startPointsVector and endVector. Returns
 * the point's offset and a zero-area envelope (x, y, x, y) followed by factor four times.
 */
fun Point.createPoint(
    builder: FlatBufferBuilder,
    factor: Double,
    isWGS84: Boolean
): Pair<Int, List<Double>>? {
    if (x < -180 || x > 180 || y < -90 || y > 90) return null
    // isWGS84 marks input already in WGS84; otherwise the point is converted from GCJ-02, which is
    // why the range check above runs on the raw values.
    val wgs84 = if (isWGS84) doubleArrayOf(x, y) else CoordinateUtils.gcj02ToWGS84(x, y)
    val res = TH.Terrain.Point.createPoint(builder, wgs84[0], wgs84[1], factor)
    return Pair(res, listOf(wgs84[0], wgs84[1], wgs84[0], wgs84[1], factor, factor, factor, factor))
}

/**
 * Rebuilds a GeoJSON geometry by graphicTypeCode. Code 1 gives a Point when the first line has one
 * point and a MultiPoint otherwise; code 2 gives a LineString for one line and a MultiLineString
 * for more; code 3 gives a Polygon; any other code gives null. factor acts as a minimum z.
 */
fun TH.Terrain.Geometry.toMapbox(
    factor: Double = 0.0,
    bbox: DoubleArray = doubleArrayOf()
): com.mapbox.geojson.Geometry? =
    when (graphicTypeCode) {
        1.toByte() -> {
            linesLength.let {
                if (it == 0) return null
                lines(0)?.let { line ->
                    if (line.pointsLength == 0) return null
                    var f = factor
                    // 有文字大小时按文字大小放大factor
                    if (textSize > 0) f = textSize * f * 2.840223017292906E13
                    // Only the first line is read for type 1; further lines are ignored.
                    if (line.pointsLength == 1) line.points(0)?.toMapbox(f) else line.toMapboxMultiPoint(
                        f
                    )
                }
            }
        }
        2.toByte() -> {
            linesLength.let {
                if (it == 0) {
                    return null
                } else if (it == 1) {
                    lines(0)?.let { line ->
                        if(line.pointsLength==0) return null
                        line.toMapbox(factor)
                    }
                } else {
                    toMapboxMultiLineString(factor)
                }
            }
        }

        3.toByte() -> toMapboxPolygon(factor)
        else -> null
    }

/**
 * Rings with fewer than three stored points are skipped, points that fail the x/y/z filter are
 * dropped, and rings left empty are omitted; the first ring kept becomes the exterior in GeoJSON
 * order.
 */
fun TH.Terrain.Geometry.toMapboxPolygon(factor: Double): com.mapbox.geojson.Polygon? {
    linesLength.let {
        if (it == 0) return null
        val linearRings = mutableListOf<List<MapboxPoint>>()
        for (i in 0 until it) {
            val ring = mutableListOf<MapboxPoint>()
            lines(i)?.let { line ->
                if (line.pointsLength < 3) return@let
                for (j in 0 until line.pointsLength) {
                    line.points(j)?.toMapbox(factor)?.let { point ->
                        ring.add(point)
                    }
                }
            }
            if (ring.isNotEmpty()) linearRings.add(ring)
        }
        return if (linearRings.isEmpty()) null else com.mapbox.geojson.Polygon.fromLngLats(linearRings)
    }
}

/**
 * Lines whose points are all filtered out get null from Line.toMapbox and are skipped.
 */
fun TH.Terrain.Geometry.toMapboxMultiLineString(factor: Double): com.mapbox.geojson.MultiLineString? {
    linesLength.let {
        if (it == 0) return null
        val lineStrings = mutableListOf<com.mapbox.geojson.LineString>()
        for (i in 0 until it) {
            lines(i)?.toMapbox(factor)?.let { mapboxLine ->
                lineStrings.add(mapboxLine)
            }
        }
        return if (lineStrings.isEmpty()) null else com.mapbox.geojson.MultiLineString.fromLineStrings(lineStrings)
    }
}

/**
 * Keeps the points that pass the x/y/z filter; returns null when none do.
 */
fun Line.toMapbox(factor: Double): com.mapbox.geojson.LineString? {
    val points = mutableListOf<MapboxPoint>()
    for (i in 0 until pointsLength) {
        points(i)?.toMapbox(factor)?.let { p ->
            points.add(p)
        }
    }
    return if (points.isEmpty()) null else com.mapbox.geojson.LineString.fromLngLats(points)
}

/**
 * Filters points like toMapbox, then hands their [lon, lat] pairs to Clip.lineclip with bbox and
 * factor. Each returned piece becomes a LineString, and more than one piece gives a
 * MultiLineString.
 */
fun Line.toClipMapbox(factor: Double, bbox: DoubleArray): com.mapbox.geojson.Geometry? {
    val points = mutableListOf<DoubleArray>()
    for (i in 0 until pointsLength) {
        points(i)?.toMapbox(factor)?.let { p ->
            points.add(doubleArrayOf(p.longitude(), p.latitude()))
        }
    }
    val lines = Clip.lineclip(points, bbox, factor) ?: return null
    if (lines.isEmpty()) return null
    val lineStrings = mutableListOf<com.mapbox.geojson.LineString>()
    lines.forEach { line ->
        val lp = mutableListOf<MapboxPoint>()
        line.forEach {
            lp.add(MapboxPoint.fromLngLat(it[0], it[1]))
        }
        lineStrings.add(com.mapbox.geojson.LineString.fromLngLats(lp))
    }
    // lines was checked to be non-empty above, so first() has an element.
    return if (lineStrings.size > 1) com.mapbox.geojson.MultiLineString.fromLineStrings(lineStrings) else lineStrings.first()
}

/**
 * Same filtering as Line.toMapbox, producing one MultiPoint.
 */
fun Line.toMapboxMultiPoint(factor: Double): com.mapbox.geojson.MultiPoint? {
    val points = mutableListOf<MapboxPoint>()
    for (i in 0 until pointsLength) {
        points(i)?.toMapbox(factor)?.let { p ->
            points.add(p)
        }
    }
    return if (points.isEmpty()) null else com.mapbox.geojson.MultiPoint.fromLngLats(points)
}

/**
 * Same type dispatch and text scaling as toMapbox, but the results come from GraphicPool.default
 * under tileId instead of being new GeoJSON objects.
 */
fun TH.Terrain.Geometry.toMapboxFeature(
    tileId: String,
    factor: Double = 0.0,
    bbox: DoubleArray = doubleArrayOf()
): Feature? =
    when (graphicTypeCode) {
        1.toByte() -> {
            linesLength.let {
                if (it == 0) return null
                lines(0)?.let { line ->
                    if (line.pointsLength == 0) return null
                    var f = factor
                    // 有文字大小时按文字大小放大factor
                    if (textSize > 0) f = 2.840223017292906E13 * (textSize * f)
                    if (line.pointsLength == 1) line.points(0)?.toMapboxFeature(tileId, f) else line.toMapboxMultiPointFeature(
                        tileId,
                        f
                    )
                }
            }
        }
        2.toByte() -> {
            linesLength.let {
                if (it == 0) {
                    null
                } else if (it == 1) {
                    // An empty or fully filtered single line gives null from Line.toMapboxFeature.
                    lines(0)?.toMapboxFeature(tileId, factor)
                } else {
                    toMapboxMultiLineStringFeature(tileId, factor)
                }
            }
        }

        3.toByte() -> toMapboxPolygonFeature(tileId, factor)
        else -> null
    }

/**
 * Same ring rules as toMapboxPolygon; the kept rings go to the pool as one polygon.
 */
fun TH.Terrain.Geometry.toMapboxPolygonFeature(tileId: String, factor: Double): Feature? {
    linesLength.let {
        if (it == 0) return null
        val linearRings = mutableListOf<List<MapboxPoint>>()
        for (i in 0 until it) {
            val ring = mutableListOf<MapboxPoint>()
            lines(i)?.let { line ->
                if (line.pointsLength < 3) return@let
                for (j in 0 until line.pointsLength) {
                    line.points(j)?.toMapbox(factor)?.let { point ->
                        ring.add(point)
                    }
                }
            }
            if (ring.isNotEmpty()) linearRings.add(ring)
        }
        return if (linearRings.isEmpty()) null else GraphicPool.default.obtainPolygon(tileId, linearRings)
    }
}

/**
 * Builds each line's filtered point list and drops lines with no points left before asking the
 * pool for one multi-line feature.
 */
fun TH.Terrain.Geometry.toMapboxMultiLineStringFeature(tileId: String, factor: Double): Feature? {
    linesLength.let {
        if (it == 0) return null
        val lineStrings = mutableListOf<List<MapboxPoint>>()
        for (i in 0 until it) {
            lines(i)?.let { mapboxLine ->
                val line = mutableListOf<MapboxPoint>()
                for (i in 0 until mapboxLine.pointsLength) {
                    mapboxLine.points(i)?.toMapbox(factor)?.let { p ->
                        line.add(p)
                    }
                }
                if (line.isNotEmpty()) lineStrings.add(line)
            }
        }
        return if (lineStrings.isEmpty()) null else GraphicPool.default.obtainMultiLine(tileId, lineStrings)
    }
}

fun Line.toMapboxFeature(tileId: String, factor: Double): Feature? {
    val points = mutableListOf<MapboxPoint>()
    for (i in 0 until pointsLength) {
        points(i)?.toMapbox(factor)?.let { p ->
            points.add(p)
        }
    }
    return if (points.isEmpty()) null else GraphicPool.default.obtainLine(tileId, points)
}

fun Line.toMapboxMultiPointFeature(tileId: String, factor: Double): Feature? {
    val points = mutableListOf<MapboxPoint>()
    for (i in 0 until pointsLength) {
        points(i)?.toMapbox(factor)?.let { p ->
            points.add(p)
        }
    }
    return if (points.isEmpty()) null else GraphicPool.default.obtainMultiPoint(tileId, points)
}

/**
 * Coordinates of exactly 0.0 count as missing. z is compared with factor: with factor 0.5, a point
 * with z 0.3 is dropped and one with z 1.0 is kept.
 */
fun TH.Terrain.Point.toMapbox(factor: Double): MapboxPoint? {
    if (x == 0.0 || y == 0.0) return null
    if (z < factor) return null
    return MapboxPoint.fromLngLat(x, y)
}

/**
 * Same filter as toMapbox, with the point taken from the pool under tileId.
 */
fun TH.Terrain.Point.toMapboxFeature(tileId: String, factor: Double): Feature? {
    if (x == 0.0 || y == 0.0) return null
    if (z < factor) return null
    return GraphicPool.default.obtainPoint(tileId, x, y)
}

/**
 * Converts into JTS geometry in tile-local units: each point is projected to pixels at zoom,
 * shifted by tx and ty, scaled by 16 and truncated. JTS throws on invalid input such as an
 * unclosed ring, and every exception here turns into null.
 */
fun TH.Terrain.Geometry.toJTS(
    factory: GeometryFactory,
    factor: Double = 0.0,
    tx: Double,
    ty: Double,
    zoom: Byte,
    isText: Boolean = false
): JTSGeometry? {
    try {
        return when (graphicTypeCode) {
            1.toByte() -> {
                linesLength.let {
                    if (it == 0) return null
                    lines(0)?.let { line ->
                        if (line.pointsLength == 0) return null
                        var f = factor
                        // 有文字大小时按文字大小放大factor
                        if (textSize > 0) f = textSize * f * 2.840223017292906E13
                        // A lone non-text point is filtered with threshold 1.0, while text points
                        // and multi-points use f.
                        if (line.pointsLength == 1) {
                            if (isText) line.points(0)?.toJTSPoint(factory, f, tx, ty, zoom)
                            else line.points(0)?.toJTSPoint(factory, 1.0, tx, ty, zoom)
                        } else
                            line.toJTSMultiPoint(factory, f, tx, ty, zoom)
                    }
                }
            }
            2.toByte() -> {
                linesLength.let {
                    if (it == 0) {
                        null
                    } else if (it == 1) {
                        lines(0)?.let { line ->
                            if (line.pointsLength == 0) return null
                            line.toJTSLine(factory, factor, tx, ty, zoom)
                        }
                    } else {
                        toJTSMultiLineString(factory, factor, tx, ty, zoom)
                    }
                }
            }

            3.toByte() -> toJTSPolygon(factory, factor, tx, ty, zoom)
            else -> null
        }
    } catch (e: Exception) {
        return null
    }
}

/**
 * The first ring left non-empty after filtering is the shell and the rest are holes. Coordinates
 * are truncated to whole units, so neighbouring points can collapse into the same value.
 */
fun TH.Terrain.Geometry.toJTSPolygon(
    factory: GeometryFactory,
    factor: Double,
    tx: Double,
    ty: Double,
    zoom: Byte
): JTSPolygon? {
    linesLength.let {
        if (it == 0) return null
        var mainRing: Array<Coordinate>? = null
        val holeRings = mutableListOf<LinearRing>()
        for (i in 0 until it) {
            val ring = mutableListOf<Coordinate>()
            lines(i)?.let { line ->
                if (line.pointsLength < 3) return@let
                for (j in 0 until line.pointsLength) {
                    line.points(j)?.toJTSCoordinate(factory, factor, tx, ty, zoom)?.let { point ->
                        ring.add(point)
                    }
                }
            }
            if (ring.isNotEmpty()) {
                if (mainRing == null)
                    mainRing = ring.toTypedArray()
                else
                    holeRings.add(factory.createLinearRing(ring.toTypedArray()))
            }
        }
        // A shell with fewer than three coordinates can't form a polygon, so null is returned.
        if (mainRing == null || mainRing.isEmpty()) return null
        if (mainRing.size < 3) return null
        holeRings.removeAll { it.numPoints < 3 }
        return factory.createPolygon(factory.createLinearRing(mainRing), holeRings.toTypedArray())
    }
}

/**
 * Lines with fewer than two surviving coordinates are skipped.
 */
fun TH.Terrain.Geometry.toJTSMultiLineString(
    factory: GeometryFactory,
    factor: Double,
    tx: Double,
    ty: Double,
    zoom: Byte
): org.locationtech.jts.geom.MultiLineString? {
    linesLength.let {
        if (it == 0) return null
        val lineStrings = mutableListOf<JTSLineString>()
        for (i in 0 until it) {
            lines(i)?.toJTSLine(factory, factor, tx, ty, zoom)?.let { mapboxLine ->
                lineStrings.add(mapboxLine)
            }
        }
        return if (lineStrings.isEmpty()) null else factory.createMultiLineString(lineStrings.toTypedArray())
    }
}

/**
 * Needs at least two coordinates after filtering; repeated coordinates are kept.
 */
fun Line.toJTSLine(
    factory: GeometryFactory,
    factor: Double,
    tx: Double,
    ty: Double,
    zoom: Byte
): JTSLineString? {
    val points = mutableListOf<Coordinate>()

    val seen = HashSet<Coordinate>()
    for (i in 0 until pointsLength) {
        points(i)?.toJTSCoordinate(factory, factor, tx, ty, zoom)?.let { p ->
            points.add(p)
        }
    }
    if (points.isEmpty() ||
        points.size < 2
    ) return null
    return factory.createLineString(points.toTypedArray())
}

fun Line.toJTSMultiPoint(
    factory: GeometryFactory,
    factor: Double,
    tx: Double,
    ty: Double,
    zoom: Byte
): org.locationtech.jts.geom.MultiPoint? {
    val points = mutableListOf<JTSPoint>()
    for (i in 0 until pointsLength) {
        points(i)?.toJTSPoint(factory, factor, tx, ty, zoom)?.let { p ->
            points.add(p)
        }
    }
    return if (points.isEmpty()) null else factory.createMultiPoint(points.toTypedArray())
}

/**
 * Truncation goes toward zero: px 10.37 becomes 165.92 and then 165, while px -0.3 becomes -4.8
 * and then -4. z is carried over as the coordinate's z.
 */
fun TH.Terrain.Point.toJTSPoint(
    factory: GeometryFactory,
    factor: Double,
    tx: Double,
    ty: Double,
    zoom: Byte
): JTSPoint? {
    if (x == 0.0 || y == 0.0) return null
    if (z < factor) return null
    // 转为瓦片内像素坐标，放大16倍后取整
    val px = MercatorProjection.longitudeToPixelX(x, zoom) - tx
    val py = MercatorProjection.latitudeToPixelY(y, zoom) - ty
    return factory.createPoint(Coordinate((px * 16).toInt().toDouble(), (py * 16).toInt().toDouble(), z))
}

/**
 * Same projection and filter as toJTSPoint, but returns the bare coordinate for use in rings and
 * lines.
 */
fun TH.Terrain.Point.toJTSCoordinate(
    factory: GeometryFactory,
    factor: Double,
    tx: Double,
    ty: Double,
    zoom: Byte
): Coordinate? {
    if (x == 0.0 || y == 0.0) return null
    if (z < factor) return null
    // 转为瓦片内像素坐标，放大16倍后取整
    val px = MercatorProjection.longitudeToPixelX(x, zoom) - tx
    val py = MercatorProjection.latitudeToPixelY(y, zoom) - ty
    return Coordinate((px * 16).toInt().toDouble(), (py * 16).toInt().toDouble(), z)
}
