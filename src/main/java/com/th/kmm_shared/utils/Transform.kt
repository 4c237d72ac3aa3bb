/*
 * Moves a 2D point using a Matrix4 built from a translation by the anchor, a Z rotation by the
 * negated angle and a translation back by the negated anchor. It then applies the inverse of that
 * matrix to the point placed at z = 0 and keeps only x and y.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.common.multik.Matrix4
import com.th.kmm_shared.common.multik.Vector3
import org.jetbrains.kotlinx.multik.api.math.sin
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray

object Transform {

    fun translate(point: Pair<Double, Double>, offset: Pair<Double, Double>) {
        val array1: NDArray<Int, D1> = mk.ndarray(mk[1, 2, 3])

        val test = mk.math.sin(array1)

        println()
    }

    fun transform(
        point: Pair<Double, Double>,
        anchor: Pair<Double, Double>,
        rotation: Double
    ): Pair<Double, Double> {
        val matrix = Matrix4.identity()
        matrix.translate(anchor.first, anchor.second)
        matrix.rotateZ(-rotation)
        matrix.translate(-anchor.first, -anchor.second)

        // Get the inverse matrix
        val inverseMatrix = matrix.inverted()

        // Create a vector for the point with z = 0
        val vector = Vector3(point.first, point.second, 0.0)

        // Transform the point by multiplying with the inverse matrix
        val transformedVector = inverseMatrix.transform3(vector)

        // The z component of the result is dropped.
        return Pair(transformedVector.x.toDouble(), transformedVector.y.toDouble())
    }
}
