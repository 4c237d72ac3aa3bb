/*
 * Fits a four-parameter similarity transform (two offsets, a rotation angle and a scale) that maps
 * longitude/latitude points onto target x/y points, paired by list index. calculateFourParams does
 * this by gradient descent: each pass fills a shared residual array, computeGradient reads it, and
 * the parameters are then stepped. genFourParam instead builds a linear least-squares system and
 * solves it by QR decomposition. The helper round trims results to a fixed number of decimals.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.lib.turf.TurfConversion
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt
import org.jetbrains.kotlinx.multik.api.EngineMultikException
import org.jetbrains.kotlinx.multik.api.Multik
import org.jetbrains.kotlinx.multik.api.d2array
import org.jetbrains.kotlinx.multik.api.linalg.dot
import org.jetbrains.kotlinx.multik.api.linalg.qr
import org.jetbrains.kotlinx.multik.api.linalg.solve
import org.jetbrains.kotlinx.multik.ndarray.data.get
import org.jetbrains.kotlinx.multik.ndarray.data.set

object FourParamsCalculate {
    /**
     * Partial derivatives of the summed squared residuals for each parameter; norm is their
     * Euclidean length and serves as the stopping test.
     */
    private data class Gradient(
        val dx: Double,
        val dy: Double,
        val rotation: Double,
        val scale: Double
    ) {
        fun norm(): Double = sqrt(dx * dx + dy * dy + rotation * rotation + scale * scale)
    }

    /**
     * 计算四参数
     * @param sourcePoints 源坐标点列表（经纬度）
     * @param targetPoints 目标坐标点列表
     * @param maxIterations 最大迭代次数
     * @param epsilon 梯度收敛阈值
     * @param learningRate 学习率
     */
    fun calculateFourParams(
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        maxIterations: Int,
        epsilon: Double,
        learningRate: Double
    ): FourParams {
        // Indexing follows sourcePoints, so targetPoints needs at least n entries in the same
        // order. The residual array holds x at even slots and y at odd slots and is reused on
        // every pass.
        val n = sourcePoints.size
        var params = FourParams()
        val residuals = DoubleArray(2 * n)

        // Residuals must be refreshed before the gradient, because the rotation and scale terms
        // read them from the shared array. If maxIterations is 0, the initial FourParams comes
        // back unchanged.
        for (iter in 0 until maxIterations) {
            computeResiduals(params, sourcePoints, targetPoints, residuals)
            val grad = computeGradient(params, sourcePoints, targetPoints, residuals)

            // 梯度下降更新参数
            params.dx -= learningRate * grad.dx
            params.dy -= learningRate * grad.dy
            params.rotation -= learningRate * grad.rotation
            params.scale -= learningRate * grad.scale

            // The test runs after the step, so the last gradient is applied even when it is under
            // epsilon. Empty input gives a zero gradient, so the loop stops after one pass when
            // epsilon > 0.
            if (grad.norm() < epsilon) break
        }

        return params
    }

    /** 计算残差向量 */
    private fun computeResiduals(
        params: FourParams,
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        residuals: DoubleArray
    ) {
        val n = sourcePoints.size
        for (i in 0 until n) {
            val (sLng, sLat) = sourcePoints[i].lon to sourcePoints[i].lat
            val (tX, tY) = targetPoints[i].x to targetPoints[i].y

            // 预测目标坐标
            val lng = TurfConversion.degreesToRadians(sLng)
            val lat = TurfConversion.degreesToRadians(sLat)
            // The point in radians is rotated, scaled and shifted. For example, rotation 0, scale
            // 1 and zero offsets give predX = lng and predY = lat in radians.
            val predX = params.dx + params.scale * (cos(params.rotation) * lng - sin(params.rotation) * lat)
            val predY = params.dy + params.scale * (sin(params.rotation) * lng + cos(params.rotation) * lat)

            // 残差（实际值 - 预测值）
            residuals[2 * i] = tX - predX
            residuals[2 * i + 1] = tY - predY
        }
    }

    /** 计算梯度 */
    private fun computeGradient(
        params: FourParams,
        sourcePoints: List<LatLngPoint>,
        targetPoints: List<TargetPoint>,
        residuals: DoubleArray
    ): Gradient {
        val n = sourcePoints.size
        var dxGrad = 0.0
        var dyGrad = 0.0
        var rGrad = 0.0
        var sGrad = 0.0

        // Each sum is the derivative of Σ(t − pred)² and equals −2 × residual × ∂pred/∂param. The
        // offset terms recompute the residual, which matches the stored one because params have
        // not changed since computeResiduals.
        for (i in 0 until n) {
            val (sLng, sLat) = sourcePoints[i].lon to sourcePoints[i].lat
            val (tX, tY) = targetPoints[i].x to targetPoints[i].y

            val lng = TurfConversion.degreesToRadians(sLng)
            val lat = TurfConversion.degreesToRadians(sLat)

            // 计算当前预测坐标
            val predX = params.dx + params.scale * (cos(params.rotation) * lng - sin(params.rotation) * lat)
            val predY = params.dy + params.scale * (sin(params.rotation) * lng + cos(params.rotation) * lat)

            // 对平移参数求导
            dxGrad += -2 * (tX - predX)
            dyGrad += -2 * (tY - predY)

            // 对旋转角求导
            rGrad += -2 * params.scale * (
                    residuals[2 * i] * (-sin(params.rotation) * lng - cos(params.rotation) * lat) +
                            residuals[2 * i + 1] * (cos(params.rotation) * lng - sin(params.rotation) * lat)
                    )

            // 对尺度因子求导
            sGrad += -2 * (
                    residuals[2 * i] * (cos(params.rotation) * lng - sin(params.rotation) * lat) +
                            residuals[2 * i + 1] * (sin(params.rotation) * lng + cos(params.rotation) * lat)
                    )
        }

        // The sums are not divided by n, so their size, and the step taken, grow with the number
        // of points.
        return Gradient(dxGrad, dyGrad, rGrad, sGrad)
    }

    /**
     * 计算基于qr的四参数
     */
    @Throws(EngineMultikException::class)
    fun genFourParam(sourcePoints: List<LatLngPoint>, targetPoints: List<TargetPoint>): FourParams {
        val n = sourcePoints.size
        // 构造系数矩阵与常数向量
        val A = Multik.d2array<Double>(n * 2, 4) { it.toDouble() }
        val b = Multik.d2array<Double>(n * 2, 1) { it.toDouble() }

        // Every entry of A and b is overwritten here, so the initializer values never reach the
        // solve. The rows read u0 + u2·lat − u3·lng = tY − lat and u1 + u2·lng + u3·lat = tX −
        // lng, with degrees used directly.
        for (i in 0 until n) {
            val (sLng, sLat) = sourcePoints[i].lon to sourcePoints[i].lat
            val targetPoint = targetPoints[i]
            val (tX, tY) = targetPoint.x to targetPoint.y

            // 第一个方程的系数
            A[2 * i, 0] = 1.0
            A[2 * i, 1] = 0.0
            A[2 * i, 2] = sLat
            A[2 * i, 3] = -sLng
            b[2 * i, 0] = tY - sLat

            // 第二个方程的系数
            A[2 * i + 1, 0] = 0.0
            A[2 * i + 1, 1] = 1.0
            A[2 * i + 1, 2] = sLng
            A[2 * i + 1, 3] = sLat
            b[2 * i + 1, 0] = tX - sLng
        }

        // QR 分解后求解
        val (q, r) = Multik.linalg.qr(A)
        // The system R·x = Qᵀ·b is solved using the first four columns of Q and the top 4×4 block
        // of R. Fewer than two points gives fewer than four rows, which cannot fix four unknowns.
        val result = Multik.linalg.solve(
            r[0 until 4, 0 until 4],
            Multik.linalg.dot(q[0 until 2 * n, 0 until 4].transpose(), b)
        )
        val dx = result[0, 0].toDouble() + 0.0
        val dy = result[1, 0].toDouble() + 0
        // 尺度因子与旋转角余弦、正弦的乘积
        val rotationRadians = result[2, 0].toDouble() + 1.0
        // Under the row equations, result[2] + 1 is s·cosθ and result[3] is s·sinθ.
        val scaleY = result[3, 0].toDouble() + 0
        // 旋转角
        val rotation = round(atan2(scaleY, rotationRadians), 10)
        // 尺度因子
        val scaleX = rotationRadians / cos(rotation)
        // For example, result[2] = 0 and result[3] = 1 give an angle of atan2(1, 1) ≈ 0.7853981634
        // and a scale of 1 / cos(angle) ≈ 1.4142135624. The scale divides by the cosine of the
        // already rounded angle.
        return FourParams(
            round(dx, 10),
            round(dy, 10),
            rotation,
            round(scaleX, 10)
        )
    }
    fun round(value: Double, decimals: Int): Double {
        val factor = 10.0.pow(decimals)
        // For example, round(1.23456, 2) turns 123.456 into 123, then into 1.23. roundToLong
        // throws on NaN and saturates beyond Long range, so with 10 decimals any magnitude above
        // about 9.2e8 is clamped.
        return (value * factor).roundToLong() / factor
    }
}
