package com.th.bimdatas.app.terrain.utils

import mil.nga.sf.util.ByteReader
import TH.Terrain.Geometry
import TH.Terrain.Line

import com.google.flatbuffers.FlatBufferBuilder
import com.th.bimdatas.map.utils.mvt.MercatorProjection

import java.nio.ByteOrder

import mil.nga.sf.GeometryType
import mil.nga.sf.util.SFException
import mil.nga.sf.wkb.GeometryCodes

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.util.IntArrayList

/**
 * One instance holds a single builder, so it produces one FlatBuffers table per WKB input.
 */
class WKB2FlatBufReader {
    private constructor() {
        builder = FlatBufferBuilder(0)
    }

    /**
     * Constructor
     *
     *
     * Use this constructor in order to manually handle the creation and closing
     * of a ByteReader object.
     * @param reader the ByteReader
     */
    constructor(reader: ByteReader) : this() {
        this.reader = reader
    }

    /**
     * Constructor
     *
     *
     * Use this when using any reader method except [.readGeometry] which creates a reader for each call.
     * @param bytes
     *            The WKB bytes
     */
    constructor(bytes: ByteArray) : this(ByteReader(bytes))

    constructor(bytes: ByteArray, tileX: Double, tileY: Double, zoom: Byte) : this(bytes) {
        this.pTileX = tileX
        this.pTileY = tileY
        this.zoom = zoom
    }

    private var pTileX = 0.0
    private var pTileY = 0.0
    private var zoom: Byte = 0
    /**
     * Get the parsed SRS ID
     * @return SRS ID or null
     */
    /**
     * SRS ID
     */
    var sRID: Int? = null
        private set
    /**
     * Byte reader
     */
    private lateinit var reader: ByteReader

    /**
     * Get the byte reader
     * @return byte reader
     */
    fun getByteReader(): ByteReader {
        return reader
    }

    /**
     * Close the reader
     */
    fun close() {
        reader.close()
    }

    fun read(factor: Double): Pair<IntArray, List<Double>>? {
        return read(factor, false)
    }

    private var builder: FlatBufferBuilder
    /**
     * 0x80000000 is decoded as a Long so that it stays positive.
     */
    private val WKB25D: Long = java.lang.Long.decode("0x80000000")
    private val factory = GeometryFactory()
    /**
     * Set by the top-level read and written into the table by build. Nested reads also overwrite
     * it, and the last value written wins.
     */
    private var graphicType: Byte = 0

    private fun build(
        geometry: Pair<IntArray, List<Double>>?,
        id: String,
        layerId: String,
        color: String,
        text: String?,
        layerCode: String,
        layerGroup: String?,
        textSize: Double?,
        textRotation: Double?,
    ): ByteArray? {

        if(geometry == null) return null
        var linesOffset:Int? = null
        // The lines vector is created only if there are lines, because FlatBuffers forbids nesting
        // vector creation inside startGeometry.
        if(geometry.first.size != 0){
            linesOffset = Geometry.createLinesVector(builder,geometry.first)
        }

        // All strings must be created before startGeometry, since a table under construction
        // cannot have other objects built inside it.
        val lyerIdOffset = builder.createString(layerId)
        val colorOffset = builder.createString(color)
        val idOffset = builder.createString(id)
        var textOffset:Int? = null
        if(text != null){
            textOffset = builder.createString(text)
        }
        val layerCodeOffset = builder.createString(layerCode)
        // Stays 0 when layerGroup is null, and is only added under the same condition.
        var layerGroupOffset = 0
        if (layerGroup != null) {
            layerGroupOffset = builder.createString(layerGroup)
        }
        Geometry.startGeometry(builder)
        if(linesOffset != null){
            Geometry.addLines(builder,linesOffset)
        }
        Geometry.addId(builder,idOffset)
        Geometry.addGraphicTypeCode(builder,graphicType)
        if(textOffset != null){
            Geometry.addShowProperty(builder,textOffset)
        }
        if(textSize != null){
            Geometry.addTextSize(builder,textSize)
        }
        if(textRotation != null){
            Geometry.addTextRotation(builder,textRotation)
        }
        Geometry.addLayerCode(builder,layerCodeOffset)
        if(layerGroup != null){
            Geometry.addLayerGroup(builder,layerGroupOffset)
        }
        Geometry.addColor(builder,colorOffset)
        Geometry.addLayerId(builder,lyerIdOffset)
        val endGeometry = Geometry.endGeometry(builder)
        builder.finish(endGeometry)

        // This runs after finish, so a null here still leaves the builder holding data.
        if(geometry.second == null) return null
        // dataBuffer covers only the finished bytes from its current position, which is why
        // remaining() gives the serialized size.
        val buffer = builder.dataBuffer()
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)

        return bytes
    }
    /**
     * Read the geometry from the well-known binary (WKB) bytes
     *
     * @return geometry
     */
    fun read(factor: Double,isParser:Boolean ): Pair<IntArray, List<Double>>? {
        var wKReader = reader
        val readerByteOrder = wKReader.byteOrder

        val geometryType = readGeometryType()

        val type = geometryType.geometryType
        val hasZ = geometryType.hasZ
        val hasM = geometryType.hasM

        var geometry: Pair<IntArray, List<Double>>?
        when (type) {
            GeometryType.GEOMETRY -> throw SFException("Unexpected Geometry Type of " + type.name + " which is abstract")
            GeometryType.POINT -> {
                // When called for a member of a multi geometry, the point is added straight into
                // the points vector the caller already opened, so no Line is created here.
                if(isParser){
                    val pair = readPoint(hasZ, hasM,factor) ?: return null

                    val (pointOffset,extremes) = pair

                    geometry = Pair(intArrayOf(pointOffset), extremes)
                }else{
                    graphicType = 1
                    // The top-level point is wrapped in a one-point Line and is read with a factor
                    // of 0.0.
                    geometry = createPoint(hasZ, hasM, 0.0) ?: return null
                }

            }

            GeometryType.LINESTRING -> {
                graphicType = 2
                val pair = readLineString(hasZ, hasM,factor) ?: return null

                val (lineStringOffset,extremes) = pair
                geometry = Pair(intArrayOf(lineStringOffset), extremes)
            }

            GeometryType.POLYGON -> {
                graphicType = 3
                geometry = readPolygon(hasZ, hasM,factor)
            }

            GeometryType.MULTIPOINT -> {
                graphicType = 1
                geometry = readMultiPoint(hasZ, hasM,factor)
            }

            GeometryType.MULTILINESTRING -> {
                graphicType = 2
                geometry = readMultiLineString(hasZ, hasM,factor)
            }

            GeometryType.MULTIPOLYGON -> {
                graphicType = 3
                geometry = readMultiPolygon(hasZ, hasM,factor)
            }

            else -> throw SFException("Geometry Type not supported: $type")
        }

        // Reset the byte order
        wKReader.byteOrder = readerByteOrder

        return geometry
    }

    /**
     * Read the Well-Known Binary geometry type
     *
     * @return geometry type
     */
    fun readGeometryType(): GeometryTypeInfo {

        // Read the byte order
        val order = reader.readByte()
        val byteOrder: ByteOrder

        byteOrder = if (order.toInt() == 0) {
            ByteOrder.BIG_ENDIAN
        } else {
            ByteOrder.LITTLE_ENDIAN
        }
        // Every later multi-byte read uses this order, and nested geometries may reset it.
        reader.byteOrder = (byteOrder)

        val geometryTypeInt = reader.readInt()


        // Get the geometry code or integer
        val geometryCode = geometryTypeInt and 0xffff

        var hasZ = false
        var hasM = false

        // Check if the has z flag is in the integer portion
        if (geometryTypeInt and 0x80000000.toInt() != 0) {
            hasZ = true
        }

        // Check if the flag is in the thousands place
        if (!hasZ) {
            val zValue = geometryCode / 1000
            hasZ = zValue == 1 || zValue == 3
        }

        // Check if the has m flag is in the integer portion
        if (geometryTypeInt and 0x40000000 != 0) {
            hasM = true
        }

        // Check if the flag is in the thousands place
        if (!hasM) {
            val mValue = geometryCode / 1000
            hasM = mValue == 2 || mValue == 3
        }

        // Check if the SRID flag is in the integer portion
        if (geometryTypeInt and 0x20000000 != 0) {
            sRID = reader.readInt()
        }

        // Get the geometry type from the code
        val geometryTypeCode = geometryCode
        // The !! throws if the code has no matching geometry type.
        val geometryType = GeometryCodes.getGeometryType(geometryTypeCode)!!

        return GeometryTypeInfo(geometryTypeCode, geometryType, hasZ, hasM)
    }

    /**
     * Read a Point
     *
     * @param hasZ
     * has z flag
     * @param hasM
     * has m flag
     * @return point
     */
    fun readPoint(hasZ: Boolean, hasM: Boolean,factor: Double): Pair<Int,List<Double>>? {
        val x: Double = reader.readDouble()
        val y: Double = reader.readDouble()
        if (hasZ) {
            // The z value is skipped
            reader.readDouble()
        }
        var cm: Double? = null
        if (hasM) {
            val dist = reader.readDouble()
            //如果距离值小于阈值则不加入集合
            if(dist < factor) return null
            cm = dist
        }

        return FlatBuffersUtils.createPoint(builder,x,y,cm,factor,true)
    }

    fun createPoint(hasZ: Boolean, hasM: Boolean,factor: Double): Pair<IntArray, List<Double>>? {
        Line.startPointsVector(builder,1)

        val pair = readPoint(hasZ, hasM,factor)?: return null

        val (_,extremes) = pair

        val pointVectorOffset =  builder.endVector()
        val line = Line.createLine(builder,pointVectorOffset)

        return Pair(intArrayOf(line), extremes)
    }

    fun readCoordinate(hasZ: Boolean, hasM: Boolean,factor: Double): Coordinate? {
        val x: Double = reader.readDouble()
        val y: Double = reader.readDouble()
        var cz: Double? = null
        if (hasZ) {
            cz = reader.readDouble()
        }
        if (hasM) {
            val cm = reader.readDouble()
            //如果距离值小于阈值则不加入集合
            if (cm < factor) return null
        }
        // Projects the longitude to a pixel X at this zoom, then subtracts the tile origin so the
        // result is relative to the tile.
        val cx = MercatorProjection.longitudeToPixelX(x, zoom) - pTileX
        // A 256-pixel tile maps onto a 4096-unit extent, so the scale is 16. For example, a point
        // 10.5 pixels into the tile becomes 168 after truncation.
        val extent = 4096f / 256f
        // toInt truncates toward zero, so negative offsets round up rather than down.
        val cxInt = (cx * extent).toInt()
        val cyInt = ((MercatorProjection.latitudeToPixelY(y, zoom) - pTileY) * extent).toInt()
        return if (cz != null) {
            Coordinate(cxInt.toDouble(), cyInt.toDouble(), cz)
        } else Coordinate(cxInt.toDouble(), cyInt.toDouble())
    }

    /**
     * Read a Line String
     *
     * @param hasZ
     * has z flag
     * @param hasM
     * has m flag
     * @return line string
     */
    fun readLineString(hasZ: Boolean, hasM: Boolean,factor: Double): Pair<Int,List<Double>>? {
        val numPoints = reader.readInt()
        // Points under the measure factor add no point, so the vector is sized by the points kept,
        // counted on a copy of this line's bytes.
        val pointSize = 8 * (2 + (if (hasZ) 1 else 0) + (if (hasM) 1 else 0))
        val ahead = WKB2FlatBufReader(reader.bytes.copyOfRange(reader.nextByte, reader.nextByte + numPoints * pointSize))
        ahead.reader.byteOrder = reader.byteOrder
        return FlatBuffersUtils.createLine(builder,numPoints,factor,
            true,(0 until numPoints).count { ahead.readPoint(hasZ,hasM,factor) != null }){ builder: FlatBufferBuilder, d: Double, _: Boolean ->
               readPoint(hasZ,hasM,d)
        }
    }

    /**
     * Read a Polygon
     *
     * @param hasZ
     * has z flag
     * @param hasM
     * has m flag
     * @return polygon
     */
    fun readPolygon(hasZ: Boolean, hasM: Boolean,factor: Double): Pair<IntArray, List<Double>>? {

        var lineStringOffsets = IntArrayList()

        // Read the number of rings
        val numRings = reader.readInt()

        for (i in 0 until numRings) {
            val pair = readLineString(hasZ, hasM,factor)
            // Rings rejected by the measure filter are skipped, not failed. The polygon may
            // therefore end up with no lines.
            if(pair != null){
                val (pointLineVectorOffset,_) = pair
                lineStringOffsets.add(pointLineVectorOffset)
            }
        }

        // Placeholder extremes, and never null even when every ring was dropped.
        return Pair(lineStringOffsets.toArray(), listOf(1.0,1.0,1.0,1.0))
    }

    /**
     * Read a Multi Point
     *
     * @param hasZ
     * has z flag
     * @param hasM
     * has m flag
     * @return multi point
     */
    fun readMultiPoint(hasZ: Boolean, hasM: Boolean, factor: Double): Pair<IntArray, List<Double>>? {

        val multiPointList:MutableList<Any> = ArrayList<Any>()

        val numPoints = reader.readInt()
        // An empty multipoint gives null, and build then returns null.
        if (numPoints == 0) {
            return null
        }

        // Members under the measure factor add no point, so the vector is sized by the members
        // kept, counted on a copy of the bytes still to read.
        val ahead = WKB2FlatBufReader(reader.bytes.copyOfRange(reader.nextByte, reader.bytes.size))
        Line.startPointsVector(builder,(0 until numPoints).count {
            ahead.readGeometryType().let { t -> ahead.readPoint(t.hasZ, t.hasM, factor) } != null
        })

        for (i in 0 until numPoints) {
            // Each member carries its own byte-order and type header, so it goes back through
            // read. Points add themselves into the open vector, which therefore must stay open
            // until endVector.
            read(factor,true)
        }

        val pointVectorOffset = builder.endVector()
        val line = Line.createLine(builder,pointVectorOffset)

        return Pair(intArrayOf(line), listOf(factor,factor,factor,factor))
    }

    fun readMultiLineString(hasZ: Boolean, hasM: Boolean,factor: Double): Pair<IntArray, List<Double>>? {

        var lineStringOffsets = IntArrayList()

        val numLineStrings = reader.readInt()
        for (i in 0 until numLineStrings) {

            val geometry = read(factor,true)
            if(geometry != null){
                lineStringOffsets.addAll(geometry.first)

            }
        }

        val offsets = lineStringOffsets.toArray()
        // Returns null when every member was filtered out.
        if(offsets.isEmpty()) return null

        return Pair(lineStringOffsets.toArray(), listOf(1.0,1.0,1.0,1.0))
    }

    fun readMultiPolygon(hasZ: Boolean, hasM: Boolean,factor: Double): Pair<IntArray, List<Double>>? {

        var lineStringOffsets = IntArrayList()

        val numPolygons = reader.readInt()
        for (i in 0 until numPolygons) {
            val geometry = read(factor,true)
            if(geometry != null){
                lineStringOffsets.addAll(geometry.first)
            }
        }

        val offsets = lineStringOffsets.toArray()
        // Returns null when every polygon was filtered out.
        if(offsets.isEmpty()) return null

        return Pair(lineStringOffsets.toArray(), listOf(1.0,1.0,1.0,1.0))
    }

    /**
     * Read the Well-Known Binary geometry type from the given reader
     *
     * @return geometry type
     */
    fun readGeometryType(reader: ByteReader): GeometryTypeInfo {
        // Creates a fresh instance around the given reader, so this instance's sRID is never
        // changed.
        val info = WKB2FlatBufReader(reader).readGeometryType()
        return GeometryTypeInfo(info.geometryTypeCode, info.geometryType, info.hasZ, info.hasM)
    }


    private fun filter(filter: GeometryFilter?,containingType: GeometryType, geometry: org.locationtech.jts.geom.Geometry?): Boolean {
        // A missing filter or a missing geometry always passes.
        return filter == null || geometry == null || filter.filter(containingType, geometry)
    }

    companion object {

        /**
         * Read geometry from bytes in Well-Known Binary format and serialize it
         * as a FlatBuffers Geometry table.
         *
         * @return the FlatBuffers bytes, or null if no geometry was read
         */
        fun readGeometry(
            bytes: ByteArray,
            factor: Double,
            tileX: Double, tileY: Double, zoom: Byte,
            id: String,
            layerId: String,
            color: String,
            text: String?,
            layerCode: String,
            layerGroup: String?,
            textSize: Double?,
            textRotation: Double?,
        ): ByteArray? {
            val reader = WKB2FlatBufReader(bytes, tileX, tileY, zoom)
            // The reader is closed even if parsing throws.
            return try {
                reader.build(reader.read(factor,false),id,layerId,color,text,layerCode,layerGroup,textSize,textRotation)
            } finally {
                reader.close()
            }
        }
    }
}
