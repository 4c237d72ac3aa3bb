/*
 * Builds Mapbox line, circle and fill style layers bound to a source key with given paint values
 * and visibility. It also offers small geometry helpers: the turn direction of three points,
 * bearing normalization and an azimuth-to-angle conversion.
 */
package com.th.bimdatas.map.mapbox

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

object MBUtils {

    /**
     * The defaults give a square-capped, miter-joined, fully opaque line one pixel wide and shown.
     */
    fun lineLayer(
        layerKey: String, sourceKey: String,
        color: Int,
        lineCap: LineCap = LineCap.SQUARE, lineJoin: LineJoin = LineJoin.MITER,
        lineOpacity: Double = 1.0, lineWidth: Double = 1.0,
        visible: Visibility = Visibility.VISIBLE
    ) =
        lineLayer(layerKey, sourceKey) {
            lineColor(color)
            lineCap(lineCap)
            lineJoin(lineJoin)
            lineOpacity(lineOpacity)
            lineWidth(lineWidth)
            visibility(visible)
        }

    fun circleLayer(
        layerKey: String,
        sourceKey: String,
        color: Int, circleRadius: Double,
        visible: Visibility = Visibility.VISIBLE
    ) =
        circleLayer(layerKey, sourceKey) {
            visibility(visible)
            circleRadius(circleRadius)
            circleColor(color)
        }

    fun fillLayer(
        layerKey: String, sourceKey: String,
        fillColor: Int, fillOpacity: Double, fillOutlineColor: Int,
        visible: Visibility = Visibility.VISIBLE
    ) =
        fillLayer(layerKey, sourceKey) {
            visibility(visible)
            fillColor(fillColor)
            fillOpacity(fillOpacity)
            fillOutlineColor(fillOutlineColor)
        }

    /**
     * @param point 点1
     * @param by 点2
     * @param and 点3
     * @return >0三点呈逆时针方向 =0三点在同一直线上 <0顺时针方向
     */
    fun position(point: Point?, by: Point?, and: Point?): Int? {
        // Any missing point returns null rather than 0, so callers can tell absent input from
        // three collinear points.
        if ((point == null) || (by == null) || (and == null)) return null
        val _point1 = toMercator(point)
        val _point2 = toMercator(by)
        val _point3 = toMercator(and)
        // This is the z-component of the cross product of (point − by) and (and − by), taken on
        // Mercator coordinates. For example, with point=(1,0), by=(0,0) and and=(0,1): 1·1 − 0·0 =
        // 1, so the result is 1 (seen from by, and lies counter-clockwise of point).
        val flag = (_point1.longitude() - _point2.longitude()) * (_point3.latitude() - _point2.latitude()) - (_point3.longitude() - _point2.longitude()) * (_point1.latitude() - _point2.latitude())
        // Only the sign is kept: a cross product of 0.003 returns 1, and one of −42.5 returns −1.
        return if (flag < 0) -1
        else if (flag > 0) 1
        else 0
    }

    /**
     * 将方位角归一化到 [0, 360) 区间
     */
    fun bearingToAzimuth(bearing: Double): Double {
        // Kotlin's % keeps the dividend's sign, so −90 % 360 is −90, and adding 360 gives 270; 450
        // gives 90 and 360 gives 0.
        val azimuth = bearing % 360
        return if (azimuth < 0)
            azimuth + 360
        else
            azimuth
    }

    /**
     * 北方向顺时针方向角度转换成以东方向为0的逆时针象限角
     */
    fun convertToQuadrant(azimuth: Double): Double {
        // Equals π/2 − azimuth in radians: north (0) gives π/2 and east (π/2) gives 0. The formula
        // works in radians, so a degree value such as bearingToAzimuth returns must be converted
        // first.
        return Math.PI - (azimuth + Math.PI / 2)
    }
}
