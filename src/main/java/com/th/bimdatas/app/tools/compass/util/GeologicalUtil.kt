/*
 * Formats a rock layer's attitude, given as dip direction and dip angle in degrees, into display
 * strings. Both forms pass angles through transformAngle to bring them into [0, 360) and truncate
 * them to whole degrees. The quadrant form first turns the dip direction into a strike by
 * subtracting 90, then chooses a text pattern by the strike's range.
 */
package com.th.bimdatas.app.tools.compass.util

object GeologicalUtil {

    /**
     * 方位角表示的产状：倾向∠倾角
     */
    fun getAzimuthOccurrence(tendency: Double, inclination: Double): String {
        return "${tendency.transformAngle().toInt()}°∠${inclination.transformAngle().toInt()}°"
    }

    /**
     * 象限角倾向倾角
     */
    fun getQuadrantOccurrence(tendency: Double, inclination: Double): String {
        // 倾向减 90° 得到走向
        return getQuadrantOccurrenceImp(tendency - 90, inclination)
    }

    private fun getQuadrantOccurrenceImp(trend: Double, inclination: Double): String {
        val transformAngle=trend.transformAngle()
        val transformInclination=inclination.transformAngle().toInt()
        val trendInt=transformAngle.toInt().let {
            return@let if (it<0)it+360 else it
        };
        val str:String
        // Example: tendency 120 gives trend 30, so inclination 45 yields N30°E∠45°SE. Tendency 0
        // gives trend -90, which normalises to 270 and yields EW∠45°N.
        when (trendInt)
        {
            in 1 ..89 ->str="N${trendInt}°E∠${transformInclination}°SE"
            0, 360->str="SN∠${transformInclination}°E"
            in 271..359->str ="N${360 - trendInt}°W∠${transformInclination}°NE"
            270->str="EW∠${transformInclination}°N"
            in 181..269-> str="S${trendInt - 180}°W∠${transformInclination}°NW";
            180->str="NS∠${transformInclination}°W"
            in 91..179->str="S${180 - trendInt}°E∠${transformInclination}°SW"
            90->str="WE∠${transformInclination}°S"
            else -> {
                str="--"
            }
        }
        return str
    }

    fun Double.transformAngle(): Double {
        // Works in hundredths of a degree before taking the remainder. Kotlin's % keeps the sign,
        // so -90 stays -90 here and is shifted to 270 below.
        val fi = (this * 100.0 % 36000.0) / 100.0;
        if (fi < 0) {
            return fi + 360
        }
        return fi;
    }
}
