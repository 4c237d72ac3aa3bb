/*
 * Picks the central meridian of the 3-degree zone containing a longitude.
 */
package com.th.kmm_shared.utils.geo

import kotlin.math.ceil

object GaussProjectionUtils {

    /**
     * 根据经度获取3度带带号中央子午线经度
     */
    fun get3CenMeridianByLon(lon: Double): Double {
        // Zones run from 3n-1.5 (excluded) to 3n+1.5. For example, 116.4 gives ceil(38.3)=39, so
        // 117, and 118.5 also maps to 117.
        val centralMeridianNum = ceil((lon - 1.5) / 3.0).toInt()
        return (centralMeridianNum * 3).toDouble()
    }

}
