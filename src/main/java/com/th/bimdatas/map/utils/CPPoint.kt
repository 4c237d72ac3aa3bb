/*
 * Holds one point's relation to a control-point line: its neighbouring control points, its
 * projection onto a segment with that segment's ends, its distance and pile, quadrant angle and
 * direction.
 */
package com.th.bimdatas.map.utils

import com.mapbox.geojson.Point
import com.th.kmm_shared.entity.Coordinate

data class CPPoint(
    var point: Point,
    // 上一个控制点
    var lastPoint: Coordinate,
    // 下一个控制点
    var nextPoint: Coordinate,
    // 投影坐标
    var prjPoint: Point,
    // 分段上一个投影坐标
    var lastPrjPoint: Point,
    // 分段下一个投影坐标
    var nextPrjPoint: Point,
    // 相交线段
    var position: Int?,
    // 到控制点距离
    var distance: Double,
    // 桩号
    var pile: Double,
    // dh点对应屏幕二维象限坐标角度
    var quadrant: Double = 0.0,
    // 投影点相对该dh点的方向
    var direction: Int = 0,
) {}
