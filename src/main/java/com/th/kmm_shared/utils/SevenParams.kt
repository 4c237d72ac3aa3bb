/*
 * Holds seven mutable Double values, all defaulting to zero, which SevenParamsTransform reads and
 * SevenParamsCalculate returns.
 */
package com.th.kmm_shared.utils

data class SevenParams(
    var dx: Double = 0.0,
    var dy: Double = 0.0,
    var dz: Double = 0.0,
    var rx: Double = 0.0,
    var ry: Double = 0.0,
    var rz: Double = 0.0,
    var ds: Double = 0.0
)
