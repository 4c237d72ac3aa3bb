/*
 * Clips 2D geometry to an axis-aligned box given as minX, minY, maxX, maxY. bitCode gives each
 * point a four-bit outcode, and intersect moves one end of a segment onto a single box edge.
 * lineclip uses both to trim each segment of a polyline in turn, splitting the line wherever it
 * leaves the box. polygonclip instead cuts the whole ring against one edge at a time. Every point
 * created on the box edge gets 1.0 as its third value.
 */
package com.th.bimdatas.app.terrain.utils

object Clip {

    /**
     * LineString 按范围裁剪, 超出范围的部分断开为多段
     * @param points List<DoubleArray>(x, y, ..., tag)
     * @param bbox minX, minY, maxX, maxY
     * @param tolerance 点的末位标记大于该值时保留该点
     */
    fun lineclip(points: List<DoubleArray>, bbox: DoubleArray, tolerance: Double): List<List<DoubleArray>>? {
        // points must hold at least one point, because points[0] is read. With a single point the
        // loop never runs and null is returned.
        val len = points.size
        var code1 = bitCode(points[0], bbox)
        var part = ArrayList<DoubleArray>()
        val result = ArrayList<List<DoubleArray>>()

        for (i in 1 until len) {
            var a = points[i - 1]
            var b = points[i]

            val code2 = bitCode(b, bbox)
            // 当前 b 点(可能已被裁剪)的位码, code2 保留原始值
            var codeB = code2
            // The tag is the last value of each point, and a point with no values counts as 1.0.
            // Points moved onto the box edge get tag 1.0 further down.
            var tag1 = a.getOrNull(a.lastIndex) ?: 1.0
            var tag2 = b.getOrNull(b.lastIndex) ?: 1.0

            while (true) {
                if ((code1 or codeB) == 0) {
                    if (tag1 > tolerance) part.add(a)
                    // b was moved onto the edge, so the line leaves the box here. The edge point
                    // ends the current part, and a new part starts unless this is the last
                    // segment. Example: bbox 0,0,10,10, a=(5,5), b=(15,5) gives codeB 2, which
                    // clips b to (10,5); that point is added after a.
                    if (codeB != code2) {
                        if (tag2 > tolerance) part.add(b)
                        if (i < len - 1) {
                            result.add(part.toList())
                            part = ArrayList()
                        }
                    }else if (i == len - 1) part.add(b)
                    break
                } else if ((code1 and codeB) != 0) {
                    // Both ends lie beyond the same edge, so the segment is dropped and no point
                    // is added.
                    break
                } else if (code1 != 0) {
                    // code1 is non-zero here, so intersect finds a set bit and does not return
                    // null.
                    a = intersect(a, b, code1, bbox)!!
                    code1 = bitCode(a, bbox)
                    tag1 = 1.0
                } else {
                    b = intersect(a, b, codeB, bbox)!!
                    codeB = bitCode(b, bbox)
                    tag2 = 1.0
                }
            }
            // The next segment starts at the original points[i], so the unclipped code of b
            // carries over.
            code1 = code2
        }
        if (part.isNotEmpty()) result.add(part.toList())

        return if (result.isEmpty()) null else result
    }




    /**
     * 多边形裁剪, 依次按各边界裁剪
     * @param pointss Array<DoubleArray>(x, y, z/m)
     * @param bbox minX, minY, maxX, maxY
     * return Array<DoubleArray>
     */

    fun polygonclip(pointss: Array<DoubleArray>, bbox: DoubleArray, tolerance: Double): Array<DoubleArray> {
        var points = pointss
        var result = arrayOf<DoubleArray>()
        var edge = 1
        outer@ while (edge <= 8) {
            result = arrayOf()
            // Starting p at the last point makes each pass also handle the closing edge from the
            // last point to the first. The input must be non-empty.
            var p = points[points.size - 1]
            var prevInside = (bitCode(p, bbox) and edge) == 0


            for (q in points!!) {
                val inside = (bitCode(q, bbox) and edge) == 0


                // A crossing adds the edge point before q. The division in intersect is safe
                // because p and q lie on opposite sides of this edge.
                if (inside != prevInside) intersect(p, q, edge, bbox)?.let {
                    result += it
                }


                if (inside) result += q


                p = q
                prevInside = inside
            }
            points = result
            // 没有剩余点时中止
            if (points.isEmpty()) break@outer
            // Edges are visited in the order 1, 2, 4, 8: left, right, bottom, top.
            edge *= 2
        }
        return result
    }

    /**
     * 交集
     * @param a DoubleArray(x, y, z/m)
     * @param b DoubleArray(x, y, z/m)
     * @param edge 边界位码(1, 2, 4, 8)
     * @param bbox minX, minY, maxX, maxY
     * return DoubleArray?(x, y, landTag)
     */
    fun intersect(a: DoubleArray, b: DoubleArray, edge: Int, bbox: DoubleArray): DoubleArray? {
        // Bits are tested from 8 down to 1, so a code with two bits, such as 9, is clipped against
        // the top edge first. Example: edge 2, bbox 0,0,10,10, a=(5,5), b=(15,7) gives y = 5 +
        // 2*5/10 = 6, so the result is (10,6,1.0).
        return  when {
            (edge and 8) != 0 -> doubleArrayOf(a[0] + (b[0] - a[0]) * (bbox[3] - a[1]) / (b[1] - a[1]), bbox[3], 1.0)
            (edge and 4) != 0 -> doubleArrayOf(a[0] + (b[0] - a[0]) * (bbox[1] - a[1]) / (b[1] - a[1]), bbox[1], 1.0)
            (edge and 2) != 0 -> doubleArrayOf(bbox[2], a[1] + (b[1] - a[1]) * (bbox[2] - a[0]) / (b[0] - a[0]), 1.0)
            (edge and 1) != 0 -> doubleArrayOf(bbox[0], a[1] + (b[1] - a[1]) * (bbox[0] - a[0]) / (b[0] - a[0]), 1.0)
            else -> null
        }
    }

    /**
     * 位码
     * @param p DoubleArray(x, y, z/m)
     * @param bbox minX, minY, maxX, maxY
     * return Int
     */
    fun bitCode(p: DoubleArray, bbox: DoubleArray): Int =
        when {
            // The comparisons are strict, so points on the boundary get code 0. Example: bbox
            // 0,0,10,10 and p=(-1,12) give 1 or 8 = 9.
            p[0] < bbox[0] -> 1
            p[0] > bbox[2] -> 2
            else -> 0
        } or when {
            p[1] < bbox[1] -> 4
            p[1] > bbox[3] -> 8
            else -> 0
        }
}
