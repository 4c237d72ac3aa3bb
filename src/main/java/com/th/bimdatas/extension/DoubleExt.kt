package com.th.bimdatas.extension

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Rounds half up to the given decimal places, for example 2.345.roundTo(2) gives 2.35 up to
 * floating-point error. roundToLong limits the scaled value to Long range.
 */
fun Double.roundTo(places: Int): Double {
    val d = 10.0.pow(places.toDouble())
    return  (this * d).roundToLong() / d

}
