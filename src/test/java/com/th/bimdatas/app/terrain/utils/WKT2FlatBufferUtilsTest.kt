/*
 * Converts WKT and WKB geometries into TH.Terrain.Geometry FlatBuffers through toFlatBuffers and
 * WKB2FlatBufReader.readGeometry, then reads the bytes back with getRootAsGeometry. toFlatBuffers
 * returns the bytes paired with an envelope list, and the tests read the first four values of that
 * list. Read-back points come last first, which every ordering assertion here accounts for. One
 * test turns the buffer into a JTS Polygon with toJTS to check that a hole survives.
 */
package com.th.bimdatas.app.terrain.utils

import TH.Terrain.Geometry
import java.nio.ByteBuffer
import mil.nga.sf.wkb.GeometryWriter
import mil.nga.sf.wkt.GeometryReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.Polygon

class WKT2FlatBufferUtilsTest {
    @Test
    fun wktLineReadsBackAsTerrainGeometry() {
        val (bytes, env) = "LINESTRING (116.30 39.90, 116.35 39.98, 116.42 39.91)".toFlatBuffers(
            "g1", 2, null, 12.0, null, "#FF0000", "L01", null, "layer-1", isWGS84 = true
        )!!
        // Wraps the returned array without copying; getRootAsGeometry reads fields in place from
        // the buffer.
        val g = Geometry.getRootAsGeometry(ByteBuffer.wrap(bytes))
        assertEquals("g1", g.id)
        assertEquals(2.toByte(), g.graphicTypeCode)
        assertNull(g.showProperty)
        assertEquals(12.0, g.textSize, 0.0)
        assertEquals("#FF0000", g.color)
        assertEquals("L01", g.layerCode)
        assertNull(g.layerGroup)
        assertEquals("layer-1", g.layerId)
        // A LINESTRING becomes one entry in lines.
        assertEquals(1, g.linesLength)
        val line = g.lines(0)!!
        assertEquals(3, line.pointsLength)
        val wkt = arrayOf(doubleArrayOf(116.30, 39.90), doubleArrayOf(116.35, 39.98), doubleArrayOf(116.42, 39.91))
        // The builder fills a vector back to front and the points go in in WKT order, so they read
        // back last first.
        for (j in wkt.indices) {
            assertEquals(wkt[wkt.size - 1 - j][0], line.points(j)!!.x, 0.0)
            assertEquals(wkt[wkt.size - 1 - j][1], line.points(j)!!.y, 0.0)
        }
        // Envelope as min x, min y, max x, max y over the three points: min longitude 116.30, min
        // latitude 39.90, max longitude 116.42, max latitude 39.98.
        assertEquals(listOf(116.30, 39.90, 116.42, 39.98), env.subList(0, 4))
    }

    @Test
    fun lineWithAVertexOutOfRangeKeepsOnlyTheOthers() {
        // A longitude of 190 is outside the WGS84 range of -180 to 180, so with isWGS84 that
        // vertex is dropped.
        val (bytes, _) = "LINESTRING (116.30 39.90, 116.35 39.98, 190.00 39.95, 116.42 39.91)".toFlatBuffers(
            "g2", 2, null, null, null, "#FF0000", "L01", null, "layer-1", isWGS84 = true
        )!!
        val line = Geometry.getRootAsGeometry(ByteBuffer.wrap(bytes)).lines(0)!!
        assertEquals(3, line.pointsLength)
        // The three remaining x values read back last first.
        assertEquals(listOf(116.42, 116.35, 116.30), (0 until line.pointsLength).map { line.points(it)!!.x })
    }

    @Test
    fun polygonKeepsItsHoleWhenReadBackAsJTS() {
        val (bytes, _) = ("POLYGON ((116.30 39.90, 116.40 39.90, 116.40 40.00, 116.30 40.00, 116.30 39.90), " +
                "(116.33 39.93, 116.36 39.93, 116.36 39.96, 116.33 39.96, 116.33 39.93))").toFlatBuffers(
            "g3", 3, null, null, null, "#FF0000", "L01", null, "layer-1", isWGS84 = true
        )!!
        // The cast fails if toJTS returns anything other than a Polygon.
        val polygon = Geometry.getRootAsGeometry(ByteBuffer.wrap(bytes)).toJTS(GeometryFactory(), 0.0, 0.0, 0.0, 14) as Polygon
        // The second ring of the WKT must come back as the polygon's one interior ring.
        assertEquals(1, polygon.numInteriorRing)
    }

    @Test
    fun wkbMultiPointsAndLinesKeepOnlyThePointsAtOrAboveTheMeasureFactor() {
        // Both inputs carry measures 10, -5 and 20; the middle vertex falls below the factor, so
        // only the first and last survive.
        for (wkt in listOf("MULTIPOINT M ((116.30 39.90 10), (116.35 39.98 -5), (116.42 39.91 20))",
                "LINESTRING M (116.30 39.90 10, 116.35 39.98 -5, 116.42 39.91 20)")) {
            // The WKT is parsed and written as WKB first, so this path starts from WKB bytes, not
            // text.
            val bytes = WKB2FlatBufReader.readGeometry(
                GeometryWriter.writeGeometry(GeometryReader.readGeometry(wkt)), 0.0, 1.0, 1.0, 16, "g4", "layer-1", "#FF0000", null, "L01", null, null, null
            )!!
            val line = Geometry.getRootAsGeometry(ByteBuffer.wrap(bytes)).lines(0)!!
            // The WKT doubles as the message, so a failure names the input; the kept x values read
            // back last first.
            assertEquals(wkt, listOf(116.42, 116.30), (0 until line.pointsLength).map { line.points(it)!!.x })
        }
    }
}
