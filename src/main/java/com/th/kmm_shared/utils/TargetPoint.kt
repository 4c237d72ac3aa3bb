package com.th.kmm_shared.utils

/**
 * 目标坐标系下的点
 */
data class TargetPoint(val x: Double, val y: Double, val z: Double = 0.0)
