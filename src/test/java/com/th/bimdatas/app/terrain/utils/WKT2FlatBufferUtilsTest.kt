package com.th.bimdatas.app.terrain.utils

import TH.Terrain.Geometry
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WKT2FlatBufferUtilsTest {
    @Test
    fun wktLineReadsBackAsTerrainGeometry() {
        val (bytes, env) = "LINESTRING (116.30 39.90, 116.35 39.98, 116.42 39.91)".toFlatBuffers(
            "g1", 2, null, 12.0, null, "#FF0000", "L01", null, "layer-1", isWGS84 = true
        )!!
        val g = Geometry.getRootAsGeometry(ByteBuffer.wrap(bytes))
        assertEquals("g1", g.id)
        assertEquals(2.toByte(), g.graphicTypeCode)
        assertNull(g.showProperty)
        assertEquals(12.0, g.textSize, 0.0)
        assertEquals("#FF0000", g.color)
        assertEquals("L01", g.layerCode)
        assertNull(g.layerGroup)
        assertEquals("layer-1", g.layerId)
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
        assertEquals(listOf(116.30, 39.90, 116.42, 39.98), env.subList(0, 4))
    }
}
