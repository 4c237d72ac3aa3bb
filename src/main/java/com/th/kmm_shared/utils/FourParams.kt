/*
 * Mutable dx, dy, rotation and scale values; defaults are zero except scale one.
 */
package com.th.kmm_shared.utils

data class FourParams (
    var dx: Double = 0.0,
    var dy: Double = 0.0,
    var rotation: Double = 0.0,
    var scale: Double = 1.0
)
