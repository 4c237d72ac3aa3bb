/*
 * Writes line, multi-point and point geometry into a FlatBufferBuilder using the generated Line
 * and Point types. The line functions open a points vector, then call the caller's createPointEnum
 * once per point with the builder, factor and isWGS84, then close the vector and wrap it in a Line
 * table. The caller therefore controls how each point is written, and the FlatBuffers order of
 * start, elements, end and then table must be kept. Too few points yield null; otherwise each
 * function returns the offset together with a four-value list.
 */
package com.th.bimdatas.app.terrain.utils

import TH.Terrain.Line
import TH.Terrain.Point
import com.google.flatbuffers.FlatBufferBuilder
import com.th.bimdatas.utils.subutil.util.CoordinateUtils
import org.locationtech.jts.util.IntArrayList

/**
 *
 * 各组件特殊化的存储
 * */
object FlatBuffersUtils {

    /**
     * MultiLineString
     */
    fun createMultiLine(builder: FlatBufferBuilder, numLineStrings: Int, factor: Double, isWGS84: Boolean,
                        createPointEnum: (FlatBufferBuilder, Double, Boolean) -> Unit): Pair<IntArray, List<Double>>? {
        // With no line strings the function returns null. Otherwise the result pairs the array
        // taken from lineNumPointsAccumulate with the eight-value mesh list.
        if(numLineStrings == 0) return null
        val mesh = arrayListOf<Double>(1e3, 1e3, -1e3, -1e3, 0.0, 0.0, 0.0, 0.0)

        val lineNumPointsAccumulate = IntArrayList()
        for (i in 0 until numLineStrings) {
        }
        val numPointsArr: IntArray = lineNumPointsAccumulate.toArray()

        return Pair(numPointsArr, mesh)
    }

    /**
     * LineString
     */
    fun createLine(builder: FlatBufferBuilder, numPoints: Int, factor: Double, isWGS84: Boolean, numKept: Int = numPoints,
                   createPointEnum: (FlatBufferBuilder, Double, Boolean) -> Unit): Pair<Int, List<Double>>? {
        // A line needs at least two points; with fewer, null is returned before the builder is
        // touched.
        if(numPoints < 2) return null
        // The callback runs exactly numPoints times. It must write numKept vector elements in all,
        // and it must create no other objects while the vector is open.
        Line.startPointsVector(builder, numKept)
        for (j in 0 until numPoints) {
            createPointEnum(builder, factor, isWGS84)
        }
        // endVector closes the vector opened above and returns its offset. Line.createLine stores
        // that offset as the line's points, which is only valid after the vector is closed.
        val pointsOffset = builder.endVector()

        return Pair(Line.createLine(builder, pointsOffset), listOf(1.0, 1.0, 1.0, 1.0))
    }
    /**
     * MultiPoint
     */
    fun createMultiPoint(builder: FlatBufferBuilder, numPoints: Int, factor: Double, isWGS84: Boolean,
                         createPointEnum: (FlatBufferBuilder, Double, Boolean) -> Unit): Pair<Int, List<Double>>? {
        // Unlike createLine, a single point is enough here, and the vector length always equals
        // numPoints.
        if(numPoints == 0) return null
        Line.startPointsVector(builder, numPoints)
        for (j in 0 until numPoints) {
            createPointEnum(builder, factor, isWGS84)
        }
        val pointsOffset = builder.endVector()

        // Multi-points reuse the Line table. The returned list repeats factor four times, whereas
        // createLine returns four 1.0 values.
        return Pair(Line.createLine(builder, pointsOffset), listOf(factor, factor, factor, factor))
    }
    /**
     * Point
     * 非WGS84坐标先由GCJ02转换为WGS84
     */
    fun createPoint(builder: FlatBufferBuilder, x: Double, y: Double, z: Double?, factor: Double, isWGS84: Boolean): Pair<Int, List<Double>> {
        // Only c[0] and c[1] of the converted coordinate are used. A null z is written as 0.0.
        val c = if(isWGS84) doubleArrayOf(x, y) else CoordinateUtils.gcj02ToWGS84(x, y)
        return Pair(Point.createPoint(builder, c[0], c[1], z?:0.0), listOf(factor, factor, factor, factor))
    }
}
