package com.th.bimdatas.app.terrain.utils

import mil.nga.sf.util.ByteReader
import com.th.bimdatas.map.utils.mvt.MercatorProjection
import mil.nga.sf.GeometryType
import mil.nga.sf.util.SFException
import mil.nga.sf.wkb.GeometryCodes
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryCollection
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.MultiLineString
import org.locationtech.jts.geom.MultiPoint
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Point
import org.locationtech.jts.geom.Polygon
import java.nio.ByteOrder

/**
 * Well Known Binary (WKB) Geometry Reader
 */
class WKBReader private constructor() {

    private val WKB25D = java.lang.Long.decode("0x80000000")

    private lateinit var reader: ByteReader

    private val factory: GeometryFactory = GeometryFactory()

    /**
     * These stay 0 unless the tile constructor is used, and then every coordinate is projected at
     * zoom 0 with a zero origin.
     */
    private var pTileX: Double = 0.toDouble()
    private var pTileY: Double = 0.toDouble()
    private var zoom: Byte = 0

    /**
     * Get the SRID from the Geometry
     *
     * @return SRID
     */
    var SRID: Int? = null
        /**
         * Null until a header with the SRID flag is read. Nested headers go through this same
         * instance, so this holds the last SRID read, not necessarily the outermost one.
         */
        private set

    /**
     * Sets the tile origin and zoom that readPoint and readCoordinate use to turn longitude and
     * latitude into tile-local units.
     */
    constructor(bytes: ByteArray, tileX: Double, tileY: Double, zoom: Byte) : this(bytes) {
        this.pTileX = tileX
        this.pTileY = tileY
        this.zoom = zoom
    }

    constructor(reader: ByteReader) : this() {
        this.reader = reader
    }

    constructor(bytes: ByteArray) : this(ByteReader(bytes))

    /**
     * Get the current byte reader
     *
     * @return byte reader
     */
    fun getByteReader(): ByteReader {
        return reader
    }

    /**
     * Close the byte reader
     */
    fun close() {
        reader.close()
    }

    /**
     * Read a geometry
     *
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return geometry object
     */
    fun read(factor: Double): Geometry? {
        return read(null, null, factor)
    }

    /**
     * Read a geometry
     *
     * @param filter geometry filter or null
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return geometry object
     */
    fun read(filter: GeometryFilter?, factor: Double): Geometry? {
        return read(filter, null, factor)
    }

    /**
     * Read a geometry
     *
     * @param expectedType expected geometry class
     * @param factor       minimum M value a point needs; points with a lower M value are skipped
     * @param <T>          geometry type
     * @return geometry object
     */
    fun <T : Geometry> read(expectedType: Class<T>?, factor: Double): T? {
        return read(null, expectedType, factor)
    }

    /**
     * Read a geometry
     *
     * @param filter       geometry filter or null
     * @param expectedType expected geometry class
     * @param factor       minimum M value a point needs; points with a lower M value are skipped
     * @param <T>          geometry type
     * @return geometry object
     */
    fun <T : Geometry> read(filter: GeometryFilter?, expectedType: Class<T>?, factor: Double): T? {
        return read(filter, null, expectedType, factor)
    }

    /**
     * Read a geometry
     *
     * @param filter         geometry filter or null
     * @param containingType containing geometry type
     * @param expectedType   expected geometry class
     * @param factor         minimum M value a point needs; points with a lower M value are skipped
     * @param <T>            geometry type
     * @return geometry object
     */
    @SuppressWarnings("unchecked")
    fun <T : Geometry> read(filter: GeometryFilter?, containingType: GeometryType?, expectedType: Class<T>?, factor: Double): T? {

        // Remember the byte order
        val previousByteOrder = reader.byteOrder
        // The header read overwrites the reader's byte order. Each nested geometry carries its
        // own, so the caller's order is put back before returning.
        val geometryTypeInfo = readGeometryType()
        val geometryType = geometryTypeInfo.geometryType

        val hasZ = geometryTypeInfo.hasZ
        val hasM = geometryTypeInfo.hasM

        var geometry: Geometry? = null
        when (geometryType) {
            GeometryType.GEOMETRY -> throw SFException(
                    "Unexpected Geometry Type of " + geometryType.name + " which is abstract")
            // Points read through this dispatch are checked against factor. This includes
            // MultiPoint members.
            GeometryType.POINT -> geometry = readPoint(hasZ, hasM, factor)
            GeometryType.LINESTRING -> geometry = readLineString(filter, hasZ, hasM, factor)
            GeometryType.POLYGON -> geometry = readPolygon(filter, hasZ, hasM, factor)
            GeometryType.MULTIPOINT -> geometry = readMultiPoint(filter, hasZ, hasM, factor)
            GeometryType.MULTILINESTRING -> geometry = readMultiLineString(filter, hasZ, hasM, factor)
            GeometryType.MULTIPOLYGON -> geometry = readMultiPolygon(filter, hasZ, hasM, factor)
            // Multi-curves and multi-surfaces are read as plain geometry collections, and their
            // members are dispatched by their own headers.
            GeometryType.GEOMETRYCOLLECTION, GeometryType.MULTICURVE, GeometryType.MULTISURFACE -> geometry = readGeometryCollection(filter, hasZ, hasM, factor)
            GeometryType.CURVE -> throw SFException("Unexpected Geometry Type of " + geometryType.name + " which is abstract")
            GeometryType.SURFACE -> throw SFException("Unexpected Geometry Type of " + geometryType.name + " which is abstract")
            else -> throw SFException("Geometry Type not supported: $geometryType")
        }

        // A geometry that fails the filter becomes null, but its bytes have already been consumed,
        // so the stream stays aligned.
        if (!filter(filter, containingType, geometry)) {
            geometry = null
        }

        // Checked only when an expected type is given and something was read. A null result,
        // whether filtered out or dropped by M, never throws here.
        if (expectedType != null && geometry != null && !expectedType.isAssignableFrom(geometry.javaClass)) {
            throw SFException("Unexpected Geometry Type. Expected: " + expectedType.simpleName
                    + ", Actual: " + geometry.javaClass.simpleName)
        }


        // Set the previous byte order
        reader.byteOrder = previousByteOrder


        // An unchecked cast. The runtime class is verified only by the expectedType check above.
        return geometry as T?
    }

    /**
     * Reads one WKB header: a byte-order byte, a 32-bit type code and, if flagged, a 32-bit SRID.
     * On return the reader sits at the start of the geometry body and is left in the header's byte
     * order.
     */
    fun readGeometryType(): GeometryTypeInfo {

        // Only 0 selects big-endian. Every other value, not just 1, selects little-endian.
        val byteOrderValue = reader.readByte().toInt()
        val byteOrder = if (byteOrderValue == 0)
            ByteOrder.BIG_ENDIAN
        else
            ByteOrder.LITTLE_ENDIAN

        // Set the byte order
        reader.byteOrder = byteOrder

        var geometryTypeCode = reader.readInt()
        // Keeps only the low 16 bits so the EWKB flag bits do not reach the type lookup. For
        // example, 0x20000003 becomes 3, with the SRID flag handled below.
        val geometryTypeLong = geometryTypeCode and 0xFFFF.toLong().toInt()

        // Base 1000 (decimal) geometry type encoding was used
        val geometryType = geometryTypeLong
        // Reads the ISO encoding, where the thousands digit marks dimensions: 1xxx is Z, 2xxx is M
        // and 3xxx is ZM. For example, 1002 gives flag1000 = 1, so hasZ is true.
        val flag1000 = geometryType / 1000
        // Either encoding can set a dimension. The EWKB high bit 0x80000000 means Z and 0x40000000
        // means M; in Kotlin, "and" binds tighter than "!=", so each mask is tested before the
        // comparison.
        val hasZ = geometryTypeCode and 0x80000000.toInt() != 0 || flag1000 == 1 || flag1000 == 3
        val hasM = geometryTypeCode and 0x40000000 != 0 || flag1000 == 2 || flag1000 == 3
        // The SRID, when flagged, sits between the type code and the body, so it has to be
        // consumed here or every later read would be misaligned.
        if (geometryTypeCode and 0x20000000 != 0) {
            // Handle SRID
            SRID = reader.readInt()
        }
        geometryTypeCode = geometryTypeLong.toInt()


        // The thousands digit is still in this code. For example, a 1002 header is looked up as
        // 1002, not 2.
        val type = GeometryCodes.getGeometryType(geometryTypeCode)

        // An unknown code makes the lookup return null, and "!!" then throws NullPointerException.
        return GeometryTypeInfo(geometryTypeCode, type!!, hasZ, hasM)
    }

    /**
     * Read a point
     *
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     */
    fun readPoint(hasZ: Boolean, hasM: Boolean, factor: Double): Point? {
        val x = reader.readDouble()
        val y = reader.readDouble()
        var z: Double? = null
        if (hasZ) {
            z = reader.readDouble()
        }
        // M is read whenever present, even though it is never stored, so that the reader advances
        // past the whole point before any early return.
        if (hasM) {
            val measure = reader.readDouble()
            if (measure < factor) {
                return null
            }
        }
        val result: Point
        // Converts to the tile's pixel space at this zoom, relative to the tile origin, scaled by
        // 16 and truncated toward zero. For example, a pixel X of 1000.3 with tileX 1000 gives 0.3
        // × 16 = 4.8, stored as 4.0; an offset of -0.3 gives -4.0.
        val cx = ((MercatorProjection.longitudeToPixelX(x, zoom) - pTileX) * 16).toInt().toDouble()
        val cy = ((MercatorProjection.latitudeToPixelY(y, zoom) - pTileY) * 16).toInt().toDouble()
        // Z is kept in source units; only X and Y are projected.
        if (z != null) {
            result = factory.createPoint(Coordinate(cx, cy, z))
        } else {
            result = factory.createPoint(Coordinate(cx, cy))
        }
        return result
    }

    /**
     * Read a point coordinate
     *
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     */
    fun readCoordinate(hasZ: Boolean, hasM: Boolean, factor: Double): Coordinate? {
        // Same byte layout, M rule and projection as readPoint, but it returns a bare coordinate
        // instead of a Point.
        val x = reader.readDouble()
        val y = reader.readDouble()
        var z: Double? = null
        if (hasZ) {
            z = reader.readDouble()
        }
        if (hasM) {
            val measure = reader.readDouble()
            if (measure < factor) {
                return null
            }
        }
        val result: Coordinate
        val cx = ((MercatorProjection.longitudeToPixelX(x, zoom) - pTileX) * 16).toInt().toDouble()
        val cy = ((MercatorProjection.latitudeToPixelY(y, zoom) - pTileY) * 16).toInt().toDouble()
        if (z != null) {
            result = Coordinate(cx, cy, z)
        } else {
            result = Coordinate(cx, cy)
        }
        return result
    }

    /**
     * Read a LineString
     *
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readLineString(hasZ: Boolean, hasM: Boolean, factor: Double): LineString? {
        return readLineString(null, hasZ, hasM, factor)
    }

    /**
     * Read a LineString
     *
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readLineString(filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): LineString? {
        val coordinates = arrayListOf<Coordinate>()
        // Each vertex is read inline with this geometry's flags. Vertices do not carry their own
        // WKB header.
        val numPoints = reader.readInt().toInt()
        for (i in 0 until numPoints) {
            val p = readPoint(hasZ, hasM, factor)
            if (p != null && filter(filter, GeometryType.LINESTRING, p)) {
                coordinates.add(p.coordinate)
            }
        }
        // Vertices dropped by M or by the filter can leave too few for a line. With fewer than 2
        // left, the whole line becomes null, although its bytes are still consumed.
        if (coordinates.size < 2) {
            return null
        }
        return factory.createLineString(coordinates.toTypedArray())
    }

    /**
     * Read a Polygon
     *
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readPolygon(hasZ: Boolean, hasM: Boolean, factor: Double): Polygon? {
        return readPolygon(null, hasZ, hasM, factor)
    }

    /**
     * Read a Polygon
     *
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readPolygon(filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): Polygon? {
        var exteriorRing: LinearRing? = null
        val holes = ArrayList<LinearRing>()

        val numRings = reader.readInt().toInt()
        for (ringIndex in 0 until numRings) {
            val ring = readLineString(filter, hasZ, hasM, factor)
            // A ring is kept only if at least 4 vertices survive, it is still closed and it passes
            // the filter with POLYGON as the containing type. Its vertices have already been
            // filtered with LINESTRING as the containing type.
            if (ring != null && ring.coordinates.size >= 4 && ring.isClosed && filter(filter, GeometryType.POLYGON, ring)) {
                // The first ring that survives becomes the exterior. If the encoded exterior is
                // dropped, the next surviving ring is promoted and the rest become holes.
                if (exteriorRing == null) {
                    exteriorRing = factory.createLinearRing(ring.coordinates)
                } else {
                    holes.add(factory.createLinearRing(ring.coordinates))
                }
            }
        }
        return if (exteriorRing == null) null else factory.createPolygon(exteriorRing,
                holes.toTypedArray())
    }

    /**
     * Read a MultiPoint
     *
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readMultiPoint(hasZ: Boolean, hasM: Boolean, factor: Double): MultiPoint {
        return readMultiPoint(null, hasZ, hasM, factor)
    }

    /**
     * Read a MultiPoint
     *
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readMultiPoint(filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): MultiPoint {
        val points = arrayListOf<Point>()

        // Unlike the line and polygon readers, this result is never null. If every member is
        // dropped, it is an empty MultiPoint.
        val numPoints = reader.readInt().toInt()
        for (pointIndex in 0 until numPoints) {
            // Each member is a full WKB geometry with its own header and byte order. A non-Point
            // member throws SFException through the expectedType check.
            val point = read(filter, GeometryType.MULTIPOINT, Point::class.java, factor)
            if (point != null) {
                points.add(point)
            }
        }
        return factory.createMultiPoint(points.toTypedArray())
    }

    /**
     * Read a MultiLineString
     *
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readMultiLineString(hasZ: Boolean, hasM: Boolean, factor: Double): MultiLineString? {
        return readMultiLineString(null, hasZ, hasM, factor)
    }

    /**
     * Read a MultiLineString
     *
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readMultiLineString(filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): MultiLineString? {
        val lineStrings = arrayListOf<LineString>()

        val numLineStrings = reader.readInt().toInt()
        for (stringIndex in 0 until numLineStrings) {
            val lineString = read(filter, GeometryType.MULTILINESTRING, LineString::class.java, factor)
            if (lineString != null) {
                lineStrings.add(lineString)
            }
        }
        // Null instead of an empty MultiLineString when every member was dropped.
        if (lineStrings.size < 1) {
            return null
        }
        return factory.createMultiLineString(lineStrings.toTypedArray())
    }

    /**
     * Read a MultiPolygon
     *
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readMultiPolygon(hasZ: Boolean, hasM: Boolean, factor: Double): MultiPolygon? {
        return readMultiPolygon(null, hasZ, hasM, factor)
    }

    /**
     * Read a MultiPolygon
     *
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readMultiPolygon(filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): MultiPolygon? {
        val polygons = arrayListOf<Polygon>()

        val numPolygons = reader.readInt().toInt()
        for (polygonIndex in 0 until numPolygons) {
            val polygon = read(filter, GeometryType.MULTIPOLYGON, Polygon::class.java, factor)
            if (polygon != null) {
                polygons.add(polygon)
            }
        }
        if (polygons.isEmpty()) {
            return null
        }
        return factory.createMultiPolygon(polygons.toTypedArray())
    }

    /**
     * Read a GeometryCollection
     *
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readGeometryCollection(hasZ: Boolean, hasM: Boolean, factor: Double): GeometryCollection? {
        return readGeometryCollection(null, hasZ, hasM, factor)
    }

    /**
     * Read a GeometryCollection
     *
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     */
    fun readGeometryCollection(filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): GeometryCollection? {
        val geometries = arrayListOf<Geometry>()

        val numGeometries = reader.readInt().toInt()
        for (geometryIndex in 0 until numGeometries) {
            // Members of any type are accepted. They are filtered with GEOMETRYCOLLECTION as the
            // containing type, even inside a MultiCurve or MultiSurface.
            val geometry = read(filter, GeometryType.GEOMETRYCOLLECTION, Geometry::class.java, factor)
            if (geometry != null) {
                geometries.add(geometry)
            }
        }
        if (geometries.isEmpty()) {
            return null
        }
        return factory.createGeometryCollection(geometries.toTypedArray())
    }

    /**
     * Read geometry bytes
     *
     * @param reader byte reader
     * @return geometry object
     */
    fun readGeometry(reader: ByteReader, factor: Double): Geometry? {
        return readGeometry(reader, null, null, factor)
    }

    /**
     * Read geometry bytes
     *
     * @param reader byte reader
     * @param filter geometry filter or null
     * @return geometry object
     */
    fun readGeometry(reader: ByteReader, filter: GeometryFilter?, factor: Double): Geometry? {
        return readGeometry(reader, filter, null, factor)
    }

    /**
     * Read geometry bytes
     *
     * @param reader       byte reader
     * @param expectedType expected geometry class
     * @param <T>          geometry type
     * @return geometry object
     */
    fun <T : Geometry> readGeometry(reader: ByteReader, expectedType: Class<T>?, factor: Double): T? {
        return readGeometry(reader, null, expectedType, factor)
    }

    /**
     * Read geometry bytes
     *
     * @param reader       byte reader
     * @param filter       geometry filter or null
     * @param expectedType expected geometry class
     * @param <T>          geometry type
     * @return geometry object
     */
    fun <T : Geometry> readGeometry(reader: ByteReader, filter: GeometryFilter?,
                                    expectedType: Class<T>?, factor: Double): T? {
        return readGeometry(reader, filter, null, expectedType, factor)
    }

    /**
     * Read geometry bytes
     *
     * @param reader         byte reader
     * @param filter         geometry filter or null
     * @param containingType containing geometry type
     * @param expectedType   expected geometry class
     * @param <T>            geometry type
     * @return geometry object
     */
    fun <T : Geometry> readGeometry(reader: ByteReader, filter: GeometryFilter?,
                                    containingType: GeometryType?, expectedType: Class<T>?, factor: Double): T? {
        // The new instance shares the byte reader but not the tile origin or zoom, so its
        // coordinates are projected at zoom 0 from origin 0. SRID values it reads stay on that
        // instance.
        return WKBReader(reader).read(filter, containingType,
                expectedType, factor)
    }

    /**
     * Read a GeometryType from the byte reader. After reading, the reader is set to the
     * location after the geometry type at the start of the geometry information.
     *
     * @param reader byte reader
     * @return GeometryTypeInfo object containing geometry type information
     */
    fun readGeometryType(reader: ByteReader): GeometryTypeInfo {
        // Advances the shared reader past the header and any SRID. The copy drops the temporary
        // instance, along with any SRID it read.
        val geometryTypeInfo = WKBReader(reader).readGeometryType()
        return GeometryTypeInfo(geometryTypeInfo.geometryTypeCode,
                geometryTypeInfo.geometryType, geometryTypeInfo.hasZ,
                geometryTypeInfo.hasM)
    }

    /**
     * Read a Point
     *
     * @param reader reader
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @return point
     */
    fun readPoint(reader: ByteReader, hasZ: Boolean, hasM: Boolean): Point? {
        // Uses a fresh instance with a zero tile origin and zoom 0. The M threshold is fixed at
        // 1.0.
        return WKBReader(reader).readPoint(hasZ, hasM, 1.0)
    }

    /**
     * Read a LineString
     *
     * @param reader reader
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return line string
     */
    fun readLineString(reader: ByteReader, filter: GeometryFilter?, hasZ: Boolean,
                       hasM: Boolean, factor: Double): LineString? {
        return WKBReader(reader).readLineString(filter, hasZ, hasM, factor)
    }

    /**
     * Read a Polygon
     *
     * @param reader reader
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return polygon
     */
    fun readPolygon(reader: ByteReader, hasZ: Boolean, hasM: Boolean, factor: Double): Polygon? {
        return WKBReader(reader).readPolygon(hasZ, hasM, factor)
    }

    /**
     * Read a Polygon
     *
     * @param reader reader
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return polygon
     */
    fun readPolygon(reader: ByteReader, filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): Polygon? {
        return WKBReader(reader).readPolygon(filter, hasZ, hasM, factor)
    }

    /**
     * Read a MultiPoint
     *
     * @param reader reader
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return multi point
     */
    fun readMultiPoint(reader: ByteReader, hasZ: Boolean, hasM: Boolean, factor: Double): MultiPoint {
        return WKBReader(reader).readMultiPoint(hasZ, hasM, factor)
    }

    /**
     * Read a MultiPoint
     *
     * @param reader reader
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return multi point
     */
    fun readMultiPoint(reader: ByteReader, filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): MultiPoint {
        return WKBReader(reader).readMultiPoint(filter, hasZ, hasM, factor)
    }

    /**
     * Read a MultiLineString
     *
     * @param reader reader
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return multi line string
     */
    fun readMultiLineString(reader: ByteReader, hasZ: Boolean, hasM: Boolean, factor: Double): MultiLineString? {
        return WKBReader(reader).readMultiLineString(hasZ, hasM, factor)
    }

    /**
     * Read a MultiLineString
     *
     * @param reader reader
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return multi line string
     */
    fun readMultiLineString(reader: ByteReader, filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): MultiLineString? {
        return WKBReader(reader).readMultiLineString(filter, hasZ, hasM, factor)
    }

    /**
     * Read a MultiPolygon
     *
     * @param reader reader
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return multi polygon
     */
    fun readMultiPolygon(reader: ByteReader, hasZ: Boolean, hasM: Boolean, factor: Double): MultiPolygon? {
        return WKBReader(reader).readMultiPolygon(hasZ, hasM, factor)
    }

    /**
     * Read a MultiPolygon
     *
     * @param reader reader
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return multi polygon
     */
    fun readMultiPolygon(reader: ByteReader, filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): MultiPolygon? {
        return WKBReader(reader).readMultiPolygon(filter, hasZ, hasM, factor)
    }

    /**
     * Read a GeometryCollection
     *
     * @param reader reader
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return geometry collection
     */
    fun readGeometryCollection(reader: ByteReader, hasZ: Boolean, hasM: Boolean, factor: Double): GeometryCollection? {
        return WKBReader(reader).readGeometryCollection(hasZ, hasM, factor)
    }

    /**
     * Read a GeometryCollection
     *
     * @param reader reader
     * @param filter geometry filter or null
     * @param hasZ   has z dimension flag
     * @param hasM   has m measure flag
     * @param factor minimum M value a point needs; points with a lower M value are skipped
     * @return geometry collection
     */
    fun readGeometryCollection(reader: ByteReader, filter: GeometryFilter?, hasZ: Boolean, hasM: Boolean, factor: Double): GeometryCollection? {
        return WKBReader(reader).readGeometryCollection(filter, hasZ, hasM, factor)
    }

    /**
     * Filter if needed
     *
     * @param filter         filter or null
     * @param containingType containing geometry type or null
     * @param geometry       geometry
     * @return true if no filter or passes filter
     */
    private fun filter(filter: GeometryFilter?, containingType: GeometryType?,
                       geometry: Geometry?): Boolean {
        // A null geometry counts as passing, so the filter is only ever given non-null geometries.
        return filter == null || geometry == null || filter.filter(containingType, geometry)
    }

    companion object {


        /**
         * Read geometry bytes
         *
         * @param bytes WKB geometry bytes
         * @return geometry object
         */
        fun readGeometry(bytes: ByteArray, factor: Double, tileX: Double, tileY: Double, zoom: Byte): Geometry? {
            return readGeometry(bytes, null, null, factor, tileX, tileY, zoom)
        }

        /**
         * Read geometry bytes
         *
         * @param bytes  WKB geometry bytes
         * @param filter geometry filter or null
         * @return geometry object
         */
        fun readGeometry(bytes: ByteArray, filter: GeometryFilter?, factor: Double, tileX: Double, tileY: Double, zoom: Byte): Geometry? {
            return readGeometry(bytes, filter, null, factor, tileX, tileY, zoom)
        }

        /**
         * Read geometry bytes
         *
         * @param bytes        WKB geometry bytes
         * @param expectedType expected geometry class
         * @param <T>          geometry type
         * @return geometry object
         */
        fun <T : Geometry> readGeometry(bytes: ByteArray, expectedType: Class<T>?, factor: Double, tileX: Double, tileY: Double, zoom: Byte): T? {
            return readGeometry(bytes, null, expectedType, factor, tileX, tileY, zoom)
        }

        /**
         * Read geometry bytes
         *
         * @param bytes        WKB geometry bytes
         * @param filter       geometry filter or null
         * @param expectedType expected geometry class
         * @param <T>          geometry type
         * @return geometry object
         */
        fun <T : Geometry> readGeometry(bytes: ByteArray, filter: GeometryFilter?, expectedType: Class<T>?, factor: Double, tileX: Double, tileY: Double, zoom: Byte): T? {
            val reader = WKBReader(bytes, tileX, tileY, zoom)
            // The reader is closed even when reading throws, for example on an unsupported or
            // abstract type.
            try {
                return reader.read(filter, expectedType, factor)
            } finally {
                reader.close()
            }
        }

        /**
         * Read a LineString
         *
         * @param reader reader
         * @param hasZ   has z dimension flag
         * @param hasM   has m measure flag
         * @param factor minimum M value a point needs; points with a lower M value are skipped
         * @return line string
         */
        fun readLineString(reader: ByteReader, hasZ: Boolean, hasM: Boolean, factor: Double): LineString? {
            // The fresh instance has no tile origin, so coordinates are projected at zoom 0 from
            // origin 0.
            return WKBReader(reader).readLineString(hasZ, hasM, factor)
        }

    }

}
