/*
 * Decodes well-known-binary (WKB) geometry bytes into Mapbox GeoJSON geometries, dropping vertices
 * whose M value falls below a caller-supplied factor. Every read starts with readGeometryType,
 * which sets the byte order on the shared ByteReader and decodes the type code, the Z/M flags and
 * an optional SRID. read then hands off to a per-type reader, and multi-geometries and collections
 * call read again for each child, since every child carries its own header. Each result passes an
 * optional GeometryFilter and an expected-type check, and read restores the caller's byte order
 * afterwards. Geometries left with too few parts come back as null instead of empty objects,
 * except multipoints.
 */
package com.th.bimdatas.app.terrain.utils

import mil.nga.sf.util.ByteReader
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.th.bimdatas.map.mapbox.toGPK
import java.io.IOException
import java.nio.ByteOrder
import mil.nga.sf.GeometryType
import mil.nga.sf.util.SFException
import mil.nga.sf.util.filter.GeometryFilter
import mil.nga.sf.wkb.GeometryCodes

/**
 * An instance holds one ByteReader, and every call consumes bytes from its current position, so
 * calls must follow the byte layout exactly. Skipping a read leaves later counts and coordinates
 * misaligned.
 */
class MBGeometryReader {
    private val WKB25D = java.lang.Long.decode("0x80000000")
    private lateinit var reader: ByteReader
    /**
     * Assigned only when a type header carries the SRID flag and never cleared, so it keeps the
     * most recent SRID this instance has read, including one from a nested child.
     */
    var SRID: Int? = null
        private set

    private constructor() {}

    constructor(reader: ByteReader) {
        this.reader = reader
    }

    /**
     * Wraps the array in a new ByteReader that starts at the first byte.
     */
    constructor(bytes: ByteArray) : this(ByteReader(bytes)) {}

    val byteReader: ByteReader
        get() = reader

    /**
     * Closes the wrapped ByteReader. The byte-array readGeometry in the companion calls this in a
     * finally block.
     */
    fun close() {
        reader.close()
    }
    @Throws(IOException::class)
    fun read(factor: Double): Geometry? {
        // The shorter read overloads fill the missing arguments with null. With no filter and no
        // expected type, every decoded geometry is returned whatever its class.
        return read(null as GeometryFilter?, factor)
    }

    @Throws(IOException::class)
    fun read(
        filter: GeometryFilter?,
        factor: Double
    ): Geometry? {
        return read(filter, null as Class<Geometry>?, factor)
    }

    @Throws(IOException::class)
    fun <T : Geometry> read(
        expectedType: Class<T>?,
        factor: Double
    ): T? {
        return read(null, expectedType, factor)
    }

    @Throws(IOException::class)
    fun <T : Geometry> read(
        filter: GeometryFilter?,
        expectedType: Class<T>?,
        factor: Double
    ): T? {
        // A top-level read passes no containing type, so the filter sees null. Nested reads pass
        // the parent's type instead.
        return read(filter, null, expectedType, factor)
    }

    @Throws(IOException::class)
    fun <T : Geometry> read(
        filter: GeometryFilter?,
        containingType: GeometryType?,
        expectedType: Class<T>?,
        factor: Double
    ): T? {

        // Save the original byte order
        val originalOrder = reader.getByteOrder()

        // Read the geometry type information
        val geometryTypeInfo: GeometryTypeInfo = readGeometryType()
        val geometryType: GeometryType = geometryTypeInfo.geometryType!!
        val hasZ: Boolean = geometryTypeInfo.hasZ
        val hasM: Boolean = geometryTypeInfo.hasM

        // Read the geometry
        var geometry: Geometry?
        geometry = when (geometryType) {
            // The abstract types GEOMETRY, CURVE and SURFACE cannot be instantiated, so a header
            // naming one of them aborts the read with SFException.
            GeometryType.GEOMETRY -> throw SFException("Unexpected Geometry Type of " + geometryType.name + " which is abstract")
            // A top-level point is read with the caller's factor, so a point with M below the
            // factor comes back null. Points inside multipoints also take this
            // path.
            GeometryType.POINT -> readPoint(hasZ, hasM, factor)
            GeometryType.LINESTRING -> readLineString(filter, hasZ, hasM, factor)
            GeometryType.POLYGON -> readPolygon(filter, hasZ, hasM, factor)
            GeometryType.MULTIPOINT -> readMultiPoint(filter, hasZ, hasM, factor)
            GeometryType.MULTILINESTRING -> readMultiLineString(filter, hasZ, hasM, factor)
            GeometryType.MULTIPOLYGON -> readMultiPolygon(filter, hasZ, hasM, factor)
            // MULTICURVE and MULTISURFACE are built as a GeometryCollection. Each member is
            // decoded as whatever type its own header declares.
            GeometryType.GEOMETRYCOLLECTION, GeometryType.MULTICURVE, GeometryType.MULTISURFACE -> readGeometryCollection(
                filter,
                hasZ,
                hasM,
                factor
            )
            GeometryType.CURVE -> throw SFException("Unexpected Geometry Type of " + geometryType.name + " which is abstract")
            GeometryType.SURFACE -> throw SFException("Unexpected Geometry Type of " + geometryType.name + " which is abstract")
            else -> throw SFException("Geometry Type not supported: $geometryType")
        }

        // A geometry that is filtered out is returned as null
        if (!filter(filter, containingType, geometry)) {
            // A null returned by a type reader also ends up null here, because the filter helper
            // accepts null. The expected-type check below then skips it.
            geometry = null
        }

        // Verify the geometry matches the expected type
        if (expectedType != null && geometry != null && !expectedType.isAssignableFrom(geometry.javaClass)) {
            // For example, when readMultiPolygon asks for Polygon::class.java and a child header
            // declares a LineString, the whole read fails here instead of skipping the child.
            throw SFException(
                "Unexpected Geometry Type. Expected: "
                        + expectedType.simpleName + ", Actual: " + geometry.javaClass.simpleName
            )
        }

        // Restore the original byte order
        reader.setByteOrder(originalOrder)

        // Restoring the order just above matters for nesting: a child with its own byte-order byte
        // would otherwise leave the parent's remaining counts decoded in the child's order. This
        // cast is unchecked, and the expectedType test above is its only guard.
        return geometry as T?
    }

    @Throws(IOException::class)
    fun readGeometryType(): GeometryTypeInfo {

        // Read the byte order
        val byteOrder = reader.readByte()
        // Only a zero byte selects big endian, so any other value, not just 1, is treated as
        // little endian.
        val order: ByteOrder =
            if (byteOrder.toInt() == 0) ByteOrder.BIG_ENDIAN else ByteOrder.LITTLE_ENDIAN
        reader.setByteOrder(order)

        // Read the geometry type integer, the low 16 bits hold the type code
        val typeInt = reader.readInt()
        // Masking keeps the low 16 bits, so flag bits above them never reach the type code. For
        // example, 0x20000001 gives code 1 with the SRID flag set.
        val geometryTypeCode: Long = (typeInt and 0xffff).toLong()

        // Determine if has z or m values
        // Support extended WKB with high order bits for older 2D|3D WKB
        // Support extended WKB with code/1000 for older 2D|3D WKB
        var hasZ = false
        // Z comes either from the top flag bit or from the thousands digit. For example,
        // 0x80000002 gives code 2 with Z, 1002 gives Z, and 3002 gives both Z and M.
        val zMask: Int = 0x80000000.toInt()
        if ((typeInt and zMask) != 0
            || (geometryTypeCode / 1000).toInt() == 1
            || (geometryTypeCode / 1000).toInt() == 3
        ) {
            hasZ = true
        }

        // Support extended WKB with code/1000 for M values
        var hasM = false
        // M follows the same pattern with the next flag bit or a thousands digit of 2 or 3. For
        // example, 2001 gives M only.
        val mMask: Int = 0x40000000
        if ((typeInt and mMask) != 0
            || (geometryTypeCode / 1000).toInt() == 2
            || (geometryTypeCode / 1000).toInt() == 3
        ) {
            hasM = true
        }

        // Check for additional geometry type components
        val idMask: Int = 0x20000000
        // The SRID, when present, is the int that follows the type int. It must be consumed here
        // so that the counts and coordinates after it stay aligned.
        if ((typeInt and idMask) != 0) {
            // Read the SRID
            SRID = reader.readInt()
        }

        // Support extended WKB with x/1000
        val geometryTypeExtendedCode = geometryTypeCode.toInt()

        // Get the non modulo geometry type
        val geometryType: GeometryType = GeometryCodes.getGeometryType(geometryTypeCode.toInt())!!

        // The extended code is the masked code unchanged, so a value such as 1002 is kept with its
        // thousands digit.
        return GeometryTypeInfo(geometryTypeExtendedCode, geometryType, hasZ, hasM)
    }

    @Throws(IOException::class)
    fun readPoint(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): Point? {
        // Coordinates are read in the fixed order x, y, then z if flagged, then m if flagged. They
        // become longitude, latitude and altitude.
        val longitude = reader.readDouble()
        val latitude = reader.readDouble()
        val altitude: Double? = if (hasZ) reader.readDouble() else null
        // Points whose M value is below the factor are dropped
        if (hasM) {
            val m = reader.readDouble()
            // M is read before the check, so a dropped point still consumes its bytes. For
            // example, with factor 1.0, M = 0.4 returns null while M = 1.0 is kept. M is never
            // stored on the Point.
            if (m < factor)
                return null
        }
        if (altitude != null) {
            // Altitude comes from the Z value. A point without Z is built as two-dimensional.
            return Point.fromLngLat(longitude, latitude, altitude)
        }
        return Point.fromLngLat(longitude, latitude)
    }

    @Throws(IOException::class)
    fun readLineString(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): LineString? {
        return readLineString(null as GeometryFilter?, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readLineString(
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): LineString? {
        val points = mutableListOf<Point>()
        // A linestring body has no header of its own: a count followed by that many bare points,
        // all read with the flags passed in.
        val numPoints = reader.readInt()
        for (j in 0 until numPoints) {
            val point = readPoint(hasZ, hasM, factor)
            // Each point is filtered with containing type LINESTRING. A rejected or M-dropped
            // point is simply left out, and the loop still reads every point so the stream stays
            // aligned.
            if (point != null && filter(filter, GeometryType.LINESTRING, point)) {
                points.add(point)
            }
        }
        // Fewer than two surviving points cannot form a line. For example, if 2 of 3 points have M
        // below the factor, one point is left and the result is null.
        if (points.size < 2) return null
        val lineString=LineString.fromLngLats(points)
        return lineString
    }

    @Throws(IOException::class)
    fun readPolygon(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): Polygon? {
        return readPolygon(null as GeometryFilter?, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readPolygon(
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): Polygon? {
        val rings = mutableListOf<MutableList<Point>>()
        // Rings are written as bare linestring bodies with no header, so each one reuses
        // readLineString with the polygon's own Z/M flags.
        val numRings = reader.readInt()
        for (j in 0 until numRings) {
            val ring = readLineString(filter, hasZ, hasM, factor)
            // A ring that collapsed to null is skipped. Its bytes were already consumed inside
            // readLineString, so the next ring still starts at the right position.
            if (ring != null && filter(filter, GeometryType.POLYGON, ring)) {
                rings.add(ring.coordinates())
            }
        }
        // A polygon is returned only when at least one ring survives. Otherwise the result is
        // null.
        if (rings.isEmpty()) return null
        // Ring order is kept as read, so if the first ring was dropped, the next surviving ring
        // becomes the first ring of the Polygon.
        return Polygon.fromLngLats(rings)
    }

    @Throws(IOException::class)
    fun readMultiPoint(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPoint {
        return readMultiPoint(null as GeometryFilter?, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiPoint(
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPoint {
        val points = mutableListOf<Point>()
        // Unlike the rings of a polygon, each member here has a full header with its own byte
        // order and type. The hasZ and hasM parameters are not passed on, and each point uses its
        // own flags.
        val num: Int = reader.readInt()
        for (j in 0 until num) {
            val point: Point? = read(
                filter, GeometryType.MULTIPOINT,
                Point::class.java, factor
            )
            // Points dropped by the M factor or the filter come back as null and are skipped.
            if (point != null)
                points.add(point)
        }
        // A multipoint is returned even when no points survive, unlike the other multi readers,
        // which return null.
        return MultiPoint.fromLngLats(points)
    }

    @Throws(IOException::class)
    fun readMultiLineString(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiLineString? {
        return readMultiLineString(null as GeometryFilter?, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiLineString(
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiLineString? {
        val lineStrings = mutableListOf<LineString>()
        val num = reader.readInt()
        for (j in 0 until num) {
            // Each member is read through read with containing type MULTILINESTRING. A member
            // shorter than two points comes back null and is skipped.
            val lineString: LineString? = read(
                filter, GeometryType.MULTILINESTRING,
                LineString::class.java, factor
            )
            if (lineString != null)
                lineStrings.add(lineString)
        }
        // A multilinestring with no surviving members is returned as null.
        if (lineStrings.size < 1) return null
        return MultiLineString.fromLineStrings(lineStrings)
    }

    @Throws(IOException::class)
    fun readMultiPolygon(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPolygon? {
        return readMultiPolygon(null as GeometryFilter?, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiPolygon(
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPolygon? {
        val polygons = mutableListOf<Polygon>()
        val num = reader.readInt()
        for (j in 0 until num) {
            // A member that is not a Polygon makes read throw, because Polygon is passed as the
            // expected type.
            val polygon: Polygon? = read(
                filter, GeometryType.MULTIPOLYGON,
                Polygon::class.java, factor
            )
            if (polygon != null)
                polygons.add(polygon)
        }
        // A multipolygon with no surviving polygons is returned as null.
        if (polygons.isEmpty()) return null
        return MultiPolygon.fromPolygons(polygons)
    }

    @Throws(IOException::class)
    fun readGeometryCollection(
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): GeometryCollection? {
        return readGeometryCollection(null as GeometryFilter?, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readGeometryCollection(
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): GeometryCollection? {
        val geometries = mutableListOf<Geometry>()
        val num = reader.readInt()
        for (j in 0 until num) {
            // Members are filtered with containing type GEOMETRYCOLLECTION, even when the header
            // declared MULTICURVE or MULTISURFACE.
            val geometry: Geometry? = read(
                filter,
                GeometryType.GEOMETRYCOLLECTION,
                Geometry::class.java,
                factor
            )
            if (geometry != null)
                geometries.add(geometry)
        }
        // A collection whose members were all dropped or filtered out is returned as null.
        if (geometries.isEmpty()) return null
        return GeometryCollection.fromGeometries(geometries)
    }

    @Throws(IOException::class)
    fun readGeometry(
        reader: ByteReader,
        factor: Double
    ): Geometry? {
        return readGeometry(reader, null as GeometryFilter?, factor)
    }

    @Throws(IOException::class)
    fun readGeometry(
        reader: ByteReader,
        filter: GeometryFilter?,
        factor: Double
    ): Geometry? {
        return readGeometry(reader, filter, null as Class<Geometry>?, factor)
    }

    @Throws(IOException::class)
    fun <T : Geometry> readGeometry(
        reader: ByteReader,
        expectedType: Class<T>?,
        factor: Double
    ): T? {
        return readGeometry(reader, null, expectedType, factor)
    }

    @Throws(IOException::class)
    fun <T : Geometry> readGeometry(
        reader: ByteReader,
        filter: GeometryFilter?,
        expectedType: Class<T>?,
        factor: Double
    ): T? {
        return readGeometry(reader, filter, null, expectedType, factor)
    }

    @Throws(IOException::class)
    fun <T : Geometry> readGeometry(
        reader: ByteReader,
        filter: GeometryFilter?,
        containingType: GeometryType?,
        expectedType: Class<T>?,
        factor: Double
    ): T? {
        // The work runs on a new instance that shares the given ByteReader, so any SRID read goes
        // to that instance, not to this one.
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.read(
            filter,
            containingType, expectedType, factor
        )
    }

    @Throws(IOException::class)
    fun readGeometryType(reader: ByteReader): GeometryTypeInfo {
        val geometryReader = MBGeometryReader(reader)
        val geometryTypeInfo = geometryReader.readGeometryType()
        // Copies the decoded fields into a new GeometryTypeInfo. The SRID from the temporary
        // reader is not carried over.
        return GeometryTypeInfo(
            geometryTypeInfo.geometryTypeCode,
            geometryTypeInfo.geometryType,
            geometryTypeInfo.hasZ, geometryTypeInfo.hasM
        )
    }

    @Throws(IOException::class)
    fun readPoint(
        reader: ByteReader,
        hasZ: Boolean,
        hasM: Boolean
    ): Point? {
        val geometryReader = MBGeometryReader(reader)
        // The factor here is fixed at 1.0, so a point with M below 1.0 yields null.
        return geometryReader.readPoint(hasZ, hasM, 1.0)
    }

    @Throws(IOException::class)
    fun readLineString(
        reader: ByteReader,
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): LineString? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readLineString(filter, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readPolygon(
        reader: ByteReader,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): Polygon? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readPolygon(hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readPolygon(
        reader: ByteReader,
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): Polygon? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readPolygon(filter, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiPoint(
        reader: ByteReader,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPoint {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readMultiPoint(hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiPoint(
        reader: ByteReader,
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPoint {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readMultiPoint(filter, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiLineString(
        reader: ByteReader,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiLineString? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readMultiLineString(hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiLineString(
        reader: ByteReader,
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiLineString? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readMultiLineString(
            filter, hasZ, hasM, factor
        )
    }

    @Throws(IOException::class)
    fun readMultiPolygon(
        reader: ByteReader,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPolygon? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readMultiPolygon(hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readMultiPolygon(
        reader: ByteReader,
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): MultiPolygon? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readMultiPolygon(filter, hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readGeometryCollection(
        reader: ByteReader,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): GeometryCollection? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readGeometryCollection(hasZ, hasM, factor)
    }

    @Throws(IOException::class)
    fun readGeometryCollection(
        reader: ByteReader,
        filter: GeometryFilter?,
        hasZ: Boolean,
        hasM: Boolean,
        factor: Double
    ): GeometryCollection? {
        val geometryReader = MBGeometryReader(reader)
        return geometryReader.readGeometryCollection(filter, hasZ, hasM, factor)
    }

    private fun filter(
        filter: GeometryFilter?,
        containingType: GeometryType?, geometry: Geometry?
    ): Boolean {
        // The filter is asked only about non-null geometries, and receives a toGPK conversion of
        // each one rather than the Mapbox object. A null geometry, or a missing filter, always
        // passes.
        return filter == null || geometry == null || filter.filter(
            containingType,
            geometry.toGPK()
        )
    }

    companion object {
        /**
         * Static entry points for callers that hold only a byte array or a ByteReader. Each builds
         * a fresh reader and delegates to the matching instance method.
         */
        @Throws(IOException::class)
        fun readGeometry(bytes: ByteArray, factor: Double): Geometry? {
            return readGeometry(bytes, null as GeometryFilter?, factor)
        }

        @Throws(IOException::class)
        fun readGeometry(
            bytes: ByteArray,
            filter: GeometryFilter?,
            factor: Double
        ): Geometry? {
            return readGeometry(bytes, filter, null as Class<Geometry>?, factor)
        }

        @Throws(IOException::class)
        fun <T : Geometry> readGeometry(
            bytes: ByteArray,
            expectedType: Class<T>?,
            factor: Double
        ): T? {
            return readGeometry(bytes, null, expectedType, factor)
        }

        @Throws(IOException::class)
        fun <T : Geometry> readGeometry(
            bytes: ByteArray,
            filter: GeometryFilter?,
            expectedType: Class<T>?,
            factor: Double
        ): T? {
            val reader = MBGeometryReader(bytes)
            // The finally block closes the wrapped reader whether read returns or throws. The
            // reader is created here, so nothing else uses it afterwards.
            try {
                return reader.read(filter, expectedType, factor)
            } finally {
                reader.close()
            }
        }

        @Throws(IOException::class)
        fun readLineString(
            reader: ByteReader,
            hasZ: Boolean,
            hasM: Boolean,
            factor: Double
        ): LineString? {
            // The new instance only wraps the given reader and does not close it, so the caller
            // still owns it.
            val geometryReader = MBGeometryReader(reader)
            return geometryReader.readLineString(hasZ, hasM, factor)
        }
    }
}
