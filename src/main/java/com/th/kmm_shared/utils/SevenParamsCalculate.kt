/*
 * Fits seven parameters by Gauss-Newton iteration so that SevenParamsTransform, applied to each
 * source point at height zero, lands on the target point at the same index. Each pass has
 * computeResidualsAndJacobian fill two shared buffers, builds the 7x7 normal equations from them,
 * solves them with solveLinearSystem and subtracts the step from the parameters. The loop stops
 * once every step component is below epsilon or after maxIterations passes. targetPoints must hold
 * at least as many entries as sourcePoints.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.lib.turf.TurfConversion
import kotlin.math.abs

object SevenParamsCalculate {

    fun calculateSevenParams(
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        maxIterations: Int,
        epsilon: Double,
    ): SevenParams {
        val numPoints = sourcePoints.size
        // The fit starts from all zeros, so with maxIterations of zero the result has every field
        // at zero.
        var params = doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0) // Initial guess for parameters

        // Three rows per point, laid out as x, y, z at 3*i, 3*i+1 and 3*i+2. Both buffers are
        // reused and fully overwritten on every pass.
        val residuals = DoubleArray(3 * numPoints)
        val jacobian = Array(3 * numPoints) { DoubleArray(7) }

        for (i in 0 until maxIterations) {
            computeResidualsAndJacobian(
                params,
                sourcePoints,
                targetPoints,
                residuals,
                jacobian
            )
            // Gauss-Newton normal equations: (J^T J) delta = J^T r, a 7x7 system for any point count.
            val normalMatrix = Array(7) { a -> DoubleArray(7) { b -> jacobian.sumOf { it[a] * it[b] } } }
            // Each point adds at most three independent rows, so fewer than three points leave
            // this system rank-deficient and solveLinearSystem throws ArithmeticException.
            val normalVector = DoubleArray(7) { a -> residuals.indices.sumOf { jacobian[it][a] * residuals[it] } }
            val delta = solveLinearSystem(normalMatrix, normalVector)
            // The residual is transformed minus target, and delta approximates the change that
            // produced it, so it is subtracted. delta always has seven entries, so the zero
            // fallback is never taken.
            params = params.mapIndexed { index, param -> param - (delta.getOrNull(index) ?: 0.0) }
                .toDoubleArray()

            // The test runs after the update, so the final small step is still applied.
            if (delta.all { abs(it) < epsilon }) break
        }

        return SevenParams(params[0], params[1], params[2], params[3], params[4], params[5], params[6])
    }

    /**
     * Writes into residuals and jacobian in place. Row 3*i+k of the Jacobian holds the derivatives
     * of coordinate k of point i with respect to each of the seven parameters.
     */
    private fun computeResidualsAndJacobian(
        params: DoubleArray,
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        residuals: DoubleArray,
        jacobian: Array<DoubleArray>,
    ) {
        val numPoints = sourcePoints.size

        for (i in 0 until numPoints) {
            val lon = sourcePoints[i].lon
            val lat = sourcePoints[i].lat
            val xTarget = targetPoints[i].x
            val yTarget = targetPoints[i].y
            val zTarget = targetPoints[i].z

            TurfConversion.degreesToRadians(lon)
            TurfConversion.degreesToRadians(lat)

            // Apply seven parameters to the source point
            val sevenParams =
                SevenParams(params[0], params[1], params[2], params[3], params[4], params[5], params[6])

            // Transform source point coordinates
            val transformed = SevenParamsTransform.transform(
                sevenParams,
                lon,
                lat,
                height = 0.0,
            )

            // Residuals: Difference between transformed source point and target point
            residuals[3 * i] = transformed.first - xTarget
            residuals[3 * i + 1] = transformed.second - yTarget
            residuals[3 * i + 2] = transformed.third - zTarget

            // Compute the Jacobian numerically for each parameter
            val epsilon = 1e-9
            // Central differences need two extra transform calls per parameter, which makes 14
            // extra calls for each point.
            for (j in params.indices) {
                // Copies keep params unchanged, so every column is taken around the same base
                // values.
                val paramsPlusEpsilon = params.copyOf()
                val paramsMinusEpsilon = params.copyOf()
                paramsPlusEpsilon[j] += epsilon
                paramsMinusEpsilon[j] -= epsilon

                val sevenParamsPlus = SevenParams(
                    paramsPlusEpsilon[0],
                    paramsPlusEpsilon[1],
                    paramsPlusEpsilon[2],
                    paramsPlusEpsilon[3],
                    paramsPlusEpsilon[4],
                    paramsPlusEpsilon[5],
                    paramsPlusEpsilon[6]
                )
                val sevenParamsMinus = SevenParams(
                    paramsMinusEpsilon[0],
                    paramsMinusEpsilon[1],
                    paramsMinusEpsilon[2],
                    paramsMinusEpsilon[3],
                    paramsMinusEpsilon[4],
                    paramsMinusEpsilon[5],
                    paramsMinusEpsilon[6]
                )

                val transformedPlus = SevenParamsTransform.transform(
                    sevenParamsPlus,
                    lon,
                    lat,
                    height = 0.0,
                )
                val transformedMinus = SevenParamsTransform.transform(
                    sevenParamsMinus,
                    lon,
                    lat,
                    height = 0.0,
                )

                // The formula is (f(p+h) - f(p-h)) / 2h. For example, at all-zero params the
                // derivative of x with respect to ds works out to the source longitude, and with
                // respect to dx it is 1.
                val derivative = doubleArrayOf(
                    (transformedPlus.first - transformedMinus.first) / (2 * epsilon),
                    (transformedPlus.second - transformedMinus.second) / (2 * epsilon),
                    (transformedPlus.third - transformedMinus.third) / (2 * epsilon)
                )

                jacobian[3 * i][j] = derivative[0]
                jacobian[3 * i + 1][j] = derivative[1]
                jacobian[3 * i + 2][j] = derivative[2]

            }
        }
    }

    /**
     * Solves the system by Gauss-Jordan elimination with partial pivoting on an n x (n+1)
     * augmented copy, so the inputs are left unmodified. n comes from the vector size, and matrix
     * must be at least n x n.
     */
    fun solveLinearSystem(matrix: Array<DoubleArray>, vector: DoubleArray): DoubleArray {
        val n = vector.size
        val m = Array(n) { row ->
            DoubleArray(n + 1) { col ->
                if (col == n) vector[row] else matrix[row][col]
            }
        }

        for (i in 0 until n) {
            // Find pivot row
            val pivotRow = (i until n).maxByOrNull { abs(m[it][i]) } ?: i
            val temp = m[i]
            m[i] = m[pivotRow]
            m[pivotRow] = temp

            // Check for singular matrix
            if (abs(m[i][i]) < 1e-10) {
                // After pivoting, this means every remaining entry in column i is below 1e-10 in
                // absolute value.
                throw ArithmeticException("Matrix is singular or nearly singular.")
            }

            // Normalize pivot row
            for (j in i + 1..n) {
                // Starts at i+1. Columns up to i are never read again, because later steps only
                // touch columns to the right of their own pivot.
                m[i][j] /= m[i][i]
            }

            // Eliminate column from the other rows
            for (j in 0 until n) {
                if (j != i) {
                    // The factor is read before the inner loop, since column i of row j is never
                    // rewritten.
                    val factor = m[j][i]
                    for (k in i + 1..n) {
                        m[j][k] -= factor * m[i][k]
                    }
                }
            }
        }

        // Once every pivot is eliminated, the left block acts as the identity, so the last column
        // of row i holds unknown i.
        return DoubleArray(n) { m[it][n] }
    }
}
