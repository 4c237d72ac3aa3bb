/*
 * Simplifies a longitude/latitude polyline in place with an iterative Ramer–Douglas–Peucker pass.
 * Each span between two kept points is scanned for the vertex farthest from its chord, measured in
 * normalized Mercator space through projectPoint and getSqSegDist. The third slot of each point is
 * the keep mark. Vertices still at or below zero after the loop are removed, and the same list is
 * returned.
 */
package com.th.bimdatas.app.terrain.utils

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object Simplify {

    /**
     * 简化
     * @param points 坐标数组[经度、纬度、是否为关键点（初始为 0 代表否，大于 0 代表是）]
     * @param tolerance 容差
     */
    fun simplify(points: MutableList<Array<Double>>, tolerance: Double): MutableList<Array<Double>> {
        // Distances are compared squared, so the tolerance is squared too, and it is in normalized
        // Mercator units rather than degrees.
        val sqTolerance = tolerance * tolerance
        var index = points.size - 1
        var firstIndex = 0
        var maxIndex = 0
        var maxSqDist: Double
        var minSqDist: Double
        val stack: MutableList<Int> = mutableListOf()

        // The endpoints are always kept, and the list must be non-empty or these lines throw.
        points[0][2] = 1.0
        points[points.lastIndex][2] = 1.0

        while (index > 0) {
            maxSqDist = 0.0
            for (i in firstIndex + 1 until index) {
                minSqDist = getSqSegDist(projectPoint(points[i]), projectPoint(points[firstIndex]), projectPoint(points[index]))

                if (minSqDist > maxSqDist) {
                    maxSqDist = minSqDist
                    maxIndex = i
                }
            }

            if (maxSqDist > sqTolerance) {
                points[maxIndex][2] = maxSqDist
                // Two spans are pushed, (first, max) then (max, index); because index is popped
                // before firstIndex, (max, index) is processed next.
                stack.add(firstIndex)
                stack.add(maxIndex)
                stack.add(maxIndex)
                stack.add(index)
            }

            // An empty stack yields index 0, which ends the loop.
            index = if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex) else 0
            firstIndex = if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex) else 0
        }

        // 移除非关键点
        points.removeAll {
            it[2] <= 0.0
        }

        return points
    }

    /** 投影点：经纬度转换为归一化的墨卡托坐标 */
    private fun projectPoint(p: Array<Double>): Array<Double> {
        val lat = max(min(p[1], 90.0), -90.0)
        val lng = max(min(p[0], 180.0), -180.0)

        val sin = sin(lat * Math.PI / 180.0)
        val y2 = 0.5 - 0.25 * ln((1.0 + sin) / (1.0 - sin)) / Math.PI

        return arrayOf(lng / 360 + 0.5, y2, 0.0)
    }

    fun getSqSegDist(p: Array<Double>, a: Array<Double>, b: Array<Double>): Double {
        var x = a[0]
        var y = a[1]
        val bx = a[0]
        val by = a[1]
        val ex = b[0]
        val ey = b[1]
        val px = p[0]
        val py = p[1]

        var dx = ex - bx
        var dy = ey - by

        if (dx != 0.0 || dy != 0.0) {
            // t is the projection of p onto the segment as a fraction of its length; the nearest
            // point is clamped to a when t <= 0 and to b when t > 1.
            val t = ((px - bx) * dx + (py - by) * dy) / (dx * dx + dy * dy)
            if (t > 1) {
                x = ex
                y = ey
            } else if (t > 0) {
                x += dx * t
                y += dy * t
            }
        }

        dx = px - x
        dy = py - y

        return dx * dx + dy * dy
    }

    private fun calcSqDist(x1: Double, y1: Double, x2: Double, y2: Double): Double {
        val dx = x1 - x2
        val dy = y1 - y2
        return dx * dx + dy * dy
    }
}
