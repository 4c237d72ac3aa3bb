/*
 * Gives Double pairs a gcj022Wgs84 extension that delegates to CoordinateUtils; the JVM class is
 * named PairExtKt.
 */
@file:JvmName("PairExtKt")

package com.th.kmm_shared.utils

fun Pair<Double, Double>.gcj022Wgs84(): Pair<Double, Double> {
    return CoordinateUtils.gcj022Wgs84(this)
}
