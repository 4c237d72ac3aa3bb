/*
 * Adapts a nine-argument callback of points and numbers into a nine-string callback. Each value
 * becomes a rounded or signed string with zero defaults, and completion is then called directly in
 * invoke.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.map.utils.CPPoint
import kotlin.jvm.functions.Function9
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Extends the Kotlin Lambda base with arity 9, so an instance can be passed wherever a Function9
 * of these types is expected.
 */
internal class AsyncComputePileLambda(
    private val completion: (String, String, String, String, String, String, String, String, String) -> Unit
) :
    Lambda<Unit>(9),
    Function9<CPPoint?, CPPoint?, CPPoint?, CPPoint?, CPPoint?, CPPoint?, Double?, Double?, Double?, Unit> {
    override fun invoke(
        p1: CPPoint?,
        p2: CPPoint?,
        p3: CPPoint?,
        p4: CPPoint?,
        p5: CPPoint?,
        p6: CPPoint?,
        p7: Double?,
        p8: Double?,
        p9: Double?,
    ) {
        val startPoint = p1?.pile?.roundToInt()?.toString() ?: "0"
        val endPoint = p2?.pile?.roundToInt()?.toString() ?: "0"
        val intersectPoint = p3?.pile?.roundToInt()?.toString() ?: "0"
        // The minPoint string comes from p6's pile, and maxPoint comes from the number p7.
        val minPoint = p6?.pile?.roundToInt()?.toString() ?: "0"
        val maxPoint = p7?.roundToInt()?.toString() ?: "0"
        // The quadrant of p3 stays a Double string and is "0.0" when p3 is null.
        val intersectPointEdge = (p3?.quadrant ?: 0.0).toString()
        // Signed offsets: distance times side (position defaults to 1)
        val centerPointEdge =
            ((p3?.distance ?: 0.0) * (p3?.position ?: 1)).roundToInt().toString()
        // p4 and p5 supply the min and max signed offsets, and a null point yields "0".
        val minPointEdge =
            ((p4?.distance ?: 0.0) * (p4?.position ?: 1)).roundToInt().toString()
        val maxPointEdge =
            ((p5?.distance ?: 0.0) * (p5?.position ?: 1)).roundToInt().toString()
        // The argument order differs from the local order: intersectPointEdge is passed last.
        completion(
            startPoint,
            endPoint,
            intersectPoint,
            minPoint,
            maxPoint,
            centerPointEdge,
            minPointEdge,
            maxPointEdge,
            intersectPointEdge
        )
    }
}
