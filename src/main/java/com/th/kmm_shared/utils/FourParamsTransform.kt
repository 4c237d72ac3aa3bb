/*
 * Maps a longitude/latitude through a four-parameter plane transform and back to
 * longitude/latitude. The point is projected to plane x/y with a Projection, then shifted by
 * dx/dy, rotated by rotation and scaled by 1 + scale, and finally inverse-projected. transform
 * takes its parameters and projection per call, while calculate uses the ones given to the
 * constructor to satisfy Calculate. inverseTransformPointWithFourParams works on plane values only
 * and returns degrees.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.lib.turf.TurfConversion
import com.th.kmm_shared.utils.geo.Calculate
import com.th.kmm_shared.utils.geo.LatLng
import com.th.kmm_shared.utils.geo.ProjCoordinate
import com.th.kmm_shared.utils.geo.Projection
import kotlin.math.cos
import kotlin.math.sin

class FourParamsTransform(private val fourParams: FourParams, val projection: Projection) :Calculate {

    //四参数转换
    fun transform(
        fourParams: FourParams,
        lon: Double,
        lat: Double,
        projection: Projection
    ): Pair<Double, Double> {
        //先经纬度转换成平面坐标
        val projCoordinate = projection.forward(LatLng(lon,lat))
        val x = projCoordinate.x
        val y = projCoordinate.y

        //4参数转换
        val newX = fourParams.dx + (1 + fourParams.scale) * (cos(fourParams.rotation) * x - sin(fourParams.rotation) * y)
        val newY = fourParams.dy + (1 + fourParams.scale) * (sin(fourParams.rotation) * x + cos(fourParams.rotation) * y)

        //转换后投影坐标转换成相应经纬度
        val latLng = projection.inverse(
            ProjCoordinate(newX,newY)
        )
        // The pair is ordered longitude first, then latitude.
        return Pair(latLng.lon,latLng.lat)
    }


    /**
     * This does not use the projection and divides by scale, so a zero scale gives an
     * infinite or NaN result.
     */
    fun inverseTransformPointWithFourParams(fourParams: FourParams, transformedX: Double, transformedY: Double): Pair<Double, Double> {
        val lon =
            (cos(fourParams.rotation) * (transformedX - fourParams.dx) + sin(fourParams.rotation) * (transformedY - fourParams.dy)) / fourParams.scale
        val lat =
            (cos(fourParams.rotation) * (transformedY - fourParams.dy) - sin(fourParams.rotation) * (transformedX - fourParams.dx)) / fourParams.scale

        // The two results are treated as radians and converted to degrees.
        val lonDegrees = TurfConversion.radiansToDegrees(lon)
        val latDegrees = TurfConversion.radiansToDegrees(lat)

        return Pair(lonDegrees, latDegrees)

    }

    /**
     * Uses the same formula as transform, but with the instance's fourParams and projection, and
     * returns a LatLng.
     */
    override fun calculate(lon: Double, lat: Double): LatLng {

        //先经纬度转换成平面坐标
        val projCoordinate = projection.forward(LatLng(lon,lat))
        val x = projCoordinate.x
        val y = projCoordinate.y

        //4参数转换
        val newX =
            fourParams.dx + (1 + fourParams.scale) * (cos(fourParams.rotation) * x - sin(fourParams.rotation) * y)
        val newY =
            fourParams.dy + (1 + fourParams.scale) * (sin(fourParams.rotation) * x + cos(fourParams.rotation) * y)

        //转换后投影坐标转换成相应经纬度
        val latLng = projection.inverse(
            ProjCoordinate(newX,newY)
        )

        return LatLng(latLng.lon,latLng.lat)
    }
}
