/*
 * Converts 2D points between a real frame and a reference frame set at an origin and rotated about
 * Z. Each direction builds a 4x4 matrix, inverts it and applies it to the point at z = 0, keeping
 * x and y.
 */
package com.th.kmm_shared.common.multik

import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.data.get

object Transform {

    fun real2Reference(position: Pair<Double, Double>, origin: Pair<Double, Double>, rotation: Double): Pair<Double, Double> {
        val m = Matrix4.identity()
        m.translate(origin.first, origin.second)
        m.rotateZ(rotation)
        val re = m.inverted().transform3(Vector3(position.first, position.second, 0.0))
        return Pair(re.x, re.y)
    }

    fun reference2Real(position: Pair<Double, Double>, origin: Pair<Double, Double>, rotation: Double): Pair<Double, Double> {
        val m = Matrix4.identity()
        // Negated rotation and origin, applied in reverse order, so this matrix is the inverse of
        // the one real2Reference builds, and the two functions undo each other.
        m.rotateZ(-rotation)
        m.translate(-origin.first, -origin.second)
        val re = m.inverted().transform3(Vector3(position.first, position.second, 0.0))
        return Pair(re.x, re.y)
    }
}

// Only reads the first column; the matrix itself is left unchanged.
fun NDArray<Double, D2>.translate(x: Double, y: Double, z: Double = 0.0) {
    val m00 = this[0, 0]
    val m10 = this[1, 0]
    val m20 = this[2, 0]
    val m30 = this[3, 0]
}
