/*
 * Adapts the shared GCJ-02 to WGS-84 conversion to a double array, keeping longitude first both in
 * and out.
 */
package com.th.bimdatas.utils.subutil.util

import com.th.kmm_shared.utils.CoordinateUtils as KCoordinateUtils

object CoordinateUtils {

    /**
     * GCJ02 转 WGS84，返回 [经度, 纬度]
     */
    fun gcj02ToWGS84(lng: Double, lat: Double): DoubleArray {
        val wgs84 = KCoordinateUtils.gcj022Wgs84(Pair(lng, lat))
        return doubleArrayOf(wgs84.first, wgs84.second)
    }
}
