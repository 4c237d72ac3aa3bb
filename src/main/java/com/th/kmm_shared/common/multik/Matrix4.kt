/*
 * Keeps a mutable 4x4 double transform in a Multik array that starts as the identity and is
 * changed in place by translate, rotateZ and scale. Entries are read as [row, column]: rows 0 to 2
 * carry the x, y and z axes and row 3 carries the translation, so a point maps to x times row 0
 * plus y times row 1 plus z times row 2 plus row 3. Each of those operations folds its step into
 * the stored matrix, so the one called last acts on a point first. inverted fills a separate
 * matrix by cofactor expansion and leaves this one unchanged.
 */
package com.th.kmm_shared.common.multik

import org.jetbrains.kotlinx.multik.api.Multik
import org.jetbrains.kotlinx.multik.api.identity
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.data.get
import org.jetbrains.kotlinx.multik.ndarray.data.set
import kotlin.math.cos
import kotlin.math.sin

class Matrix4() {
    companion object {
        /**
         * Returns a new instance each time, so callers never share mutable state through it.
         */
        fun identity(): Matrix4 = Matrix4()
    }

    // Read-write
    private var m4storage: NDArray<Double, D2> =
        Multik.identity<Double>(4)

    /**
     * Moves the origin by (x, y, z) in the current axes. For example, on the identity,
     * translate(2.0, 3.0) makes row 3 equal (2, 3, 0, 1).
     */
    fun translate(x: Double, y: Double, z: Double = 0.0) {
        val newM41 =
            m4storage[0, 0] * x + m4storage[1, 0] * y + m4storage[2, 0] * z + m4storage[3, 0] * 1.0
        val newM42 =
            m4storage[0, 1] * x + m4storage[1, 1] * y + m4storage[2, 1] * z + m4storage[3, 1] * 1.0
        val newM43 =
            m4storage[0, 2] * x + m4storage[1, 2] * y + m4storage[2, 2] * z + m4storage[3, 2] * 1.0
        val newM44 =
            m4storage[0, 3] * x + m4storage[1, 3] * y + m4storage[2, 3] * z + m4storage[3, 3] * 1.0
        // Only row 3 changes, and each new entry reads only its own column of row 3, so writing
        // them one by one does not disturb the later sums.
        m4storage[3, 0] = newM41
        m4storage[3, 1] = newM42
        m4storage[3, 2] = newM43
        m4storage[3, 3] = newM44
    }

    /**
     * Mixes rows 0 and 1 in place. For example, with angle π/2 (cos 0, sin 1) on the identity, row
     * 0 becomes (0, 1, 0, 0) and row 1 becomes (-1, 0, 0, 0), so transform3 maps (1, 0, 0) to (0,
     * 1, 0).
     */
    fun rotateZ(angle: Double) {
        /*
            [ cos(angle),  -sin(angle), 0, 0]
            [ sin(angle),   cos(angle), 0, 0]
            [          0,            0, 1, 0]
            [          0,            0, 0, 1]
        */
        val cosRadians: Double = cos(angle)
        val sinRadians: Double = sin(angle)
        val newM11 = m4storage[0, 0] * cosRadians + m4storage[1, 0] * sinRadians
        val newM12 = m4storage[0, 1] * cosRadians + m4storage[1, 1] * sinRadians
        val newM13 = m4storage[0, 2] * cosRadians + m4storage[1, 2] * sinRadians
        val newM14 = m4storage[0, 3] * cosRadians + m4storage[1, 3] * sinRadians

        val newM21 = m4storage[0, 0] * (-sinRadians) + m4storage[1, 0] * cosRadians
        val newM22 = m4storage[0, 1] * (-sinRadians) + m4storage[1, 1] * cosRadians
        val newM23 = m4storage[0, 2] * (-sinRadians) + m4storage[1, 2] * cosRadians
        val newM24 = m4storage[0, 3] * (-sinRadians) + m4storage[1, 3] * cosRadians

        // All eight values are computed before any write, because the new row 1 still needs the
        // old row 0.
        m4storage[0, 0] = newM11
        m4storage[0, 1] = newM12
        m4storage[0, 2] = newM13
        m4storage[0, 3] = newM14
        m4storage[1, 0] = newM21
        m4storage[1, 1] = newM22
        m4storage[1, 2] = newM23
        m4storage[1, 3] = newM24
    }

    /**
     * Multiplies the x, y and z axis rows by their factors. Row 3 is left as it is, so the
     * translation is kept.
     */
    fun scale(x: Double, y: Double? = null, z: Double? = null) {
        /*
            [ x, 0, 0, 0]
            [ 0, y, 0, 0]
            [ 0, 0, z, 0]
            [ 0, 0, 0, 1]
        */
        val y2 = y ?: x
        // A missing y or z falls back to x, so scale(2.0) scales all three axes by 2 and
        // scale(2.0, 3.0) gives (2, 3, 2).
        val z2 = z ?: x

        m4storage[0, 0] = m4storage[0, 0] * x
        m4storage[0, 1] = m4storage[0, 1] * x
        m4storage[0, 2] = m4storage[0, 2] * x
        m4storage[0, 3] = m4storage[0, 3] * x

        m4storage[1, 0] = m4storage[1, 0] * y2
        m4storage[1, 1] = m4storage[1, 1] * y2
        m4storage[1, 2] = m4storage[1, 2] * y2
        m4storage[1, 3] = m4storage[1, 3] * y2

        m4storage[2, 0] = m4storage[2, 0] * z2
        m4storage[2, 1] = m4storage[2, 1] * z2
        m4storage[2, 2] = m4storage[2, 2] * z2
        m4storage[2, 3] = m4storage[2, 3] * z2

        m4storage[3, 0] = m4storage[3, 0] * 1
        m4storage[3, 1] = m4storage[3, 1] * 1
        m4storage[3, 2] = m4storage[3, 2] * 1
        m4storage[3, 3] = m4storage[3, 3] * 1
    }

    /**
     * Treats the vector as a point with w = 1. For example, after translate(2.0, 3.0) on the
     * identity, (1, 1, 1) becomes (3, 4, 1). The argument is changed in place and returned; no new
     * vector is made.
     */
    fun transform3(arg: Vector3): Vector3 {
        val vector3Storage = arg.v3storage

        val x = m4storage[0, 0] * vector3Storage[0] + m4storage[1, 0] * vector3Storage[1] +
                m4storage[2, 0] * vector3Storage[2] + m4storage[3, 0] * 1.0
        val y = m4storage[0, 1] * vector3Storage[0] + m4storage[1, 1] * vector3Storage[1] +
                m4storage[2, 1] * vector3Storage[2] + m4storage[3, 1] * 1.0
        val z = m4storage[0, 2] * vector3Storage[0] + m4storage[1, 2] * vector3Storage[1] +
                m4storage[2, 2] * vector3Storage[2] + m4storage[3, 2] * 1.0

        // All three results are computed before writing, because y and z still read the original
        // x.
        vector3Storage[0] = x
        vector3Storage[1] = y
        vector3Storage[2] = z

        // Writes the same values to the named fields so they match the storage.
        arg.x = x
        arg.y = y
        arg.z = z

        return arg
    }

    /**
     * Throws if the determinant is exactly 0.0; otherwise returns a new matrix and this one is
     * unchanged.
     */
    fun inverted(): Matrix4 {
        val m4 = Matrix4()
        val det = copyInverse(m4.m4storage)
        if (det == 0.0) {
            throw IllegalArgumentException("Matrix cannot be inverted")
        }
        return m4
    }

    // copy/set_inverse
    // if matrix is singular, return 0.0
    private fun copyInverse(target: NDArray<Double, D2>): Double {
        // Copies all sixteen entries first, so the formulas below read only the source values.
        val r00 = m4storage[0, 0]
        val r01 = m4storage[0, 1]
        val r02 = m4storage[0, 2]
        val r03 = m4storage[0, 3]
        val r10 = m4storage[1, 0]
        val r11 = m4storage[1, 1]
        val r12 = m4storage[1, 2]
        val r13 = m4storage[1, 3]
        val r20 = m4storage[2, 0]
        val r21 = m4storage[2, 1]
        val r22 = m4storage[2, 2]
        val r23 = m4storage[2, 3]
        val r30 = m4storage[3, 0]
        val r31 = m4storage[3, 1]
        val r32 = m4storage[3, 2]
        val r33 = m4storage[3, 3]

        // 2x2 minors taken from rows 0 and 1.
        val s0 = r00 * r11 - r10 * r01
        val s1 = r00 * r12 - r10 * r02
        val s2 = r00 * r13 - r10 * r03
        val s3 = r01 * r12 - r11 * r02
        val s4 = r01 * r13 - r11 * r03
        val s5 = r02 * r13 - r12 * r03

        // Matching 2x2 minors taken from rows 2 and 3, paired with the s values in the Laplace
        // expansion.
        val c5 = r22 * r33 - r32 * r23
        val c4 = r21 * r33 - r31 * r23
        val c3 = r21 * r32 - r31 * r22
        val c2 = r20 * r33 - r30 * r23
        val c1 = r20 * r32 - r30 * r22
        val c0 = r20 * r31 - r30 * r21

        // On the identity only s0 and c5 are 1, so det = 1. After scale(2.0), s0 = 4 and c5 = 2,
        // giving det = 8.
        val det = s0 * c5 - s1 * c4 + s2 * c3 + s3 * c2 - s4 * c1 + s5 * c0
        // The target is written only when det is non-zero.
        if (det == 0.0) {
            return 0.0
        }

        // One division up front; every entry below is its cofactor times invdet.
        val invdet = 1.0 / det

        target[0, 0] = (r11 * c5 - r12 * c4 + r13 * c3) * invdet
        target[0, 1] = (-r01 * c5 + r02 * c4 - r03 * c3) * invdet
        target[0, 2] = (r31 * s5 - r32 * s4 + r33 * s3) * invdet
        target[0, 3] = (-r21 * s5 + r22 * s4 - r23 * s3) * invdet

        target[1, 0] = (-r10 * c5 + r12 * c2 - r13 * c1) * invdet
        target[1, 1] = (r00 * c5 - r02 * c2 + r03 * c1) * invdet
        target[1, 2] = (-r30 * s5 + r32 * s2 - r33 * s1) * invdet
        target[1, 3] = (r20 * s5 - r22 * s2 + r23 * s1) * invdet

        target[2, 0] = (r10 * c4 - r11 * c2 + r13 * c0) * invdet
        target[2, 1] = (-r00 * c4 + r01 * c2 - r03 * c0) * invdet
        target[2, 2] = (r30 * s4 - r31 * s2 + r33 * s0) * invdet
        target[2, 3] = (-r20 * s4 + r21 * s2 - r23 * s0) * invdet

        target[3, 0] = (-r10 * c3 + r11 * c1 - r12 * c0) * invdet
        target[3, 1] = (r00 * c3 - r01 * c1 + r02 * c0) * invdet
        target[3, 2] = (-r30 * s3 + r31 * s1 - r32 * s0) * invdet
        target[3, 3] = (r20 * s3 - r21 * s1 + r22 * s0) * invdet

        return det
    }

    private fun inverse(target: NDArray<Double, D2>) {
        m4storage = target
    }

}
