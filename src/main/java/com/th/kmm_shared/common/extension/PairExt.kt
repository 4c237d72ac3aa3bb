/*
 * Adds component-wise arithmetic operators for pairs of doubles: first combines with first and
 * second with second, so (1.0, 2.0) + (3.0, 4.0) gives (4.0, 6.0).
 */
package com.th.kmm_shared.common.extension

operator fun Pair<Double, Double>.plus(pair: Pair<Double, Double>): Pair<Double, Double> {
    return Pair(this.first + pair.first, this.second + pair.second)
}

operator fun Pair<Double, Double>.minus(pair: Pair<Double, Double>): Pair<Double, Double> {
    return Pair(this.first - pair.first, this.second - pair.second)
}

/**
 * Division follows Double rules, so a zero divisor component yields Infinity or NaN instead of
 * throwing.
 */
operator fun Pair<Double, Double>.div(pair: Pair<Double, Double>): Pair<Double, Double> {
    return Pair(this.first / pair.first, this.second / pair.second)
}

operator fun Pair<Double, Double>.times(pair: Pair<Double, Double>): Pair<Double, Double> {
    return Pair(this.first * pair.first, this.second * pair.second)
}
