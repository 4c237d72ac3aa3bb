/*
 * Holds a 3D point as x, y, z plus a one-dimensional multik array built from them.
 */
package com.th.kmm_shared.common.multik

import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray

class Vector3( var x: Double,  var y:Double, var z:Double) {

    /**
     * Built once in init; later writes to x, y or z don't reach it.
     */
    val v3storage:NDArray<Double, D1>

    init {
        v3storage = mk.ndarray(
            mk[
                x, y, z
            ]
        )
    }
}
