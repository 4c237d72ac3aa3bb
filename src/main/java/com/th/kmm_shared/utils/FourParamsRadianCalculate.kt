/*
 * Gauss-Newton fit of a four-parameter similarity transform. Each pass of calculateFourParams
 * works at the current params: it takes the residuals of target minus prediction, the Jacobian of
 * the predictions, the gradient and the approximate Hessian. It then solves for a step with
 * solveLinearSystem and adds that step to the params. The loop stops after maxIterations passes or
 * once the gradient norm falls below epsilon.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.lib.turf.TurfConversion
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Fits dx, dy, rotation and scale by Newton iteration so that the rotated, scaled radian lon/lat
 * of each source point lands on the target x/y with the same index.
 */
object FourParamsRadianCalculate {

    /**
     * targetPoints must hold at least as many entries as sourcePoints, or indexing throws; an
     * empty sourcePoints list makes the gradient step throw on jacobian[0].
     */
    fun calculateFourParams(
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        maxIterations: Int,
        epsilon: Double
    ): FourParams {
        // n is the number of point pairs; each pair gives an x and a y residual, hence 2n slots.
        val n = sourcePoints.size
        // Iteration starts from the default FourParams; with a zero scale every rotation column of
        // the Jacobian is zero and the Hessian is singular.
        var params = FourParams()
        // Allocated once and overwritten by computeResiduals on every pass.
        val residuals = DoubleArray(2 * n)

        // Residuals, Jacobian and gradient are all taken at the same params before the update, so
        // the update uses one consistent linearisation.
        for (iter in 0 until maxIterations) {
            // 计算残差
            computeResiduals(params, sourcePoints, targetPoints, residuals)

            // 计算雅可比矩阵
            val jacobian = computeJacobian(params, sourcePoints, targetPoints)

            // 计算梯度
            val gradient = computeGradient(residuals, jacobian)

            // 更新参数
            params = updateParams(params, gradient, computeHessian(jacobian))

            // 检查收敛性
            if (norm(gradient) < epsilon) {
                // Convergence is tested on the gradient computed before this iteration's update,
                // so the returned params have had one more step applied.
                break
            }
        }
        // With maxIterations of zero or less, the default FourParams comes back untouched. Running
        // out of iterations returns the last params with no sign that epsilon was never reached.
        return params
    }

    /**
     * Writes into the caller's array: entry 2i is the x residual of point i and entry 2i+1 is the
     * y residual.
     */
    private fun computeResiduals(
        params: FourParams,
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        residuals: DoubleArray
    ) {
        // Point i of sourcePoints is paired with entry i of targetPoints; extra targets are
        // ignored.
        val n = sourcePoints.size
        for (i in 0 until n) {
            val lon = sourcePoints[i].lon
            val lat = sourcePoints[i].lat
            val xTarget = targetPoints[i].x
            val yTarget = targetPoints[i].y

            val lonRad = TurfConversion.degreesToRadians(lon)
            val latRad = TurfConversion.degreesToRadians(lat)

            // Lon and lat are in radians here, so targets must be in the same units; for example,
            // 90 degrees becomes about 1.5708.
            val xPred = params.dx + params.scale * (cos(params.rotation) * lonRad - sin(params.rotation) * latRad)
            val yPred = params.dy + params.scale * (sin(params.rotation) * lonRad + cos(params.rotation) * latRad)

            // For example, a target x of 1.0 against a predicted 0.8 gives a residual of 0.2.
            residuals[2 * i] = xTarget - xPred
            residuals[2 * i + 1] = yTarget - yPred
        }
    }

    private fun computeJacobian(
        params: FourParams,
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>
    ): Array<DoubleArray> {
        val n = sourcePoints.size
        // There is one row per residual and the columns follow the order dx, dy, rotation, scale,
        // which updateParams relies on.
        val jacobian = Array(2 * n) { DoubleArray(4) }

        for (i in 0 until n) {
            val lon = sourcePoints[i].lon
            val lat = sourcePoints[i].lat

            val lonRad = TurfConversion.degreesToRadians(lon)
            val latRad = TurfConversion.degreesToRadians(lat)

            jacobian[2 * i][0] = 1.0  // ∂x'/∂dx
            jacobian[2 * i][1] = 0.0  // ∂x'/∂dy
            // Differentiating s·(cos a·lon − sin a·lat) by a gives −s·(sin a·lon + cos a·lat), the
            // value written here.
            jacobian[2 * i][2] = -params.scale * (cos(params.rotation) * latRad + sin(params.rotation) * lonRad)  // ∂x'/∂alpha
            // The scale column is the rotated point before scaling and shifting, so it does not
            // depend on scale itself.
            jacobian[2 * i][3] = cos(params.rotation) * lonRad - sin(params.rotation) * latRad  // ∂x'/∂s

            jacobian[2 * i + 1][0] = 0.0  // ∂y'/∂dx
            jacobian[2 * i + 1][1] = 1.0  // ∂y'/∂dy
            // Likewise, s·(sin a·lon + cos a·lat) differentiated by a gives s·(cos a·lon − sin
            // a·lat).
            jacobian[2 * i + 1][2] = params.scale * (cos(params.rotation) * lonRad - sin(params.rotation) * latRad)  // ∂y'/∂alpha
            jacobian[2 * i + 1][3] = sin(params.rotation) * lonRad + cos(params.rotation) * latRad  // ∂y'/∂s
        }

        return jacobian
    }

    private fun computeGradient(
        residuals: DoubleArray,
        jacobian: Array<DoubleArray>
    ): DoubleArray {
        // Reads the width from row 0, so a Jacobian with no rows throws here.
        val p = jacobian[0].size  // 模型参数的数量
        // Each entry sums over all 2n residual rows; a residual of 0.5 on a row whose dx entry is
        // 1 adds −1.0 to gradient[0].
        val gradient = DoubleArray(p)

        for (j in residuals.indices) {
            for (k in 0 until p) {
                // This is the gradient of the sum of squared residuals, so its sign follows from
                // the residual being target minus prediction.
                gradient[k] += -2.0 * residuals[j] * jacobian[j][k]
            }
        }

        return gradient
    }

    private fun computeHessian(
        jacobian: Array<DoubleArray>
    ): Array<DoubleArray> {
        val p = jacobian[0].size  // 模型参数的数量
        // The result is a symmetric 4×4 matrix. Its dx diagonal entry is 2n because only the n x
        // rows have a 1 in that column, so three points give 6.
        val hessian = Array(p) { DoubleArray(p) }

        for (i in jacobian.indices) {
            for (j in 0 until p) {
                for (k in 0 until p) {
                    // This is 2·JᵀJ, the Gauss-Newton approximation that pairs with the factor 2
                    // in the gradient.
                    hessian[j][k] += 2.0 * jacobian[i][j] * jacobian[i][k]
                }
            }
        }

        return hessian
    }

    private fun updateParams(
        params: FourParams,
        gradient: DoubleArray,
        hessian: Array<DoubleArray>
    ): FourParams {
        // p is the Jacobian width, 4, so the system solved is 4×4.
        val p = gradient.size
        // Newton step: the increment solves hessian · increment = -gradient and is added.
        val increment = solveLinearSystem(hessian, DoubleArray(p) { -gradient[it] })

        val newDx = params.dx + increment[0]
        val newDy = params.dy + increment[1]
        val newRotation = params.rotation + increment[2]
        val newScale = params.scale + increment[3]
        return FourParams(newDx, newDy, newRotation, newScale)
    }

    private fun solveLinearSystem(
        matrix: Array<DoubleArray>,
        vector: DoubleArray
    ): DoubleArray {
        val n = vector.size
        // The augmented copy leaves the caller's Hessian unchanged; column n holds the right-hand
        // side.
        val augmentedMatrix = Array(n) { DoubleArray(n + 1) }

        for (i in 0 until n) {
            for (j in 0 until n) {
                augmentedMatrix[i][j] = matrix[i][j]
            }
            augmentedMatrix[i][n] = vector[i]
        }

        for (i in 0 until n) {
            var maxRow = i
            for (k in i + 1 until n) {
                // Partial pivoting picks the largest entry in the column to limit rounding error.
                if (kotlin.math.abs(augmentedMatrix[k][i]) > kotlin.math.abs(augmentedMatrix[maxRow][i])) {
                    maxRow = k
                }
            }

            // Rows are swapped by reference, so no entries are copied.
            val temp = augmentedMatrix[i]
            augmentedMatrix[i] = augmentedMatrix[maxRow]
            augmentedMatrix[maxRow] = temp

            // Below 1e-10 the pivot is treated as zero and the whole fit aborts with an
            // ArithmeticException instead of returning partial params.
            if (kotlin.math.abs(augmentedMatrix[i][i]) < 1e-10) {
                throw ArithmeticException("Matrix is singular or nearly singular.")
            }

            // Columns up to i are never read again, so the pivot and the entries above and below
            // it are left unreduced.
            for (j in i + 1..n) {
                augmentedMatrix[i][j] /= augmentedMatrix[i][i]
            }

            // Gauss-Jordan elimination clears rows above the pivot as well as below it, so the
            // last column becomes the solution without back substitution.
            for (k in 0 until n) {
                if (k != i) {
                    val factor = augmentedMatrix[k][i]
                    for (j in i + 1..n) {
                        augmentedMatrix[k][j] -= factor * augmentedMatrix[i][j]
                    }
                }
            }
        }

        // For example, [[2, 0], [0, 4]] with [2, 8] leaves 1 and 2 in the last column, which is
        // the solution.
        val solution = DoubleArray(n)
        for (i in 0 until n) {
            solution[i] = augmentedMatrix[i][n]
        }

        return solution
    }

    /**
     * Euclidean length: [3, 4] gives 5.
     */
    private fun norm(vector: DoubleArray): Double {
        var sum = 0.0
        for (x in vector) {
            sum += x * x
        }
        return sqrt(sum)
    }
}
