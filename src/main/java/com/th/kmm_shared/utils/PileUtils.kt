/*
 * Locates points along a route from coordinates sorted ascending by surfMile, which is the pile
 * value. searchCoordinates finds the two points bracketing a pile by recursive halving. The
 * list-based destination uses those points for a bearing, moves from the lower point by the pile
 * offset, then steps sideways. Every x/y pair passes through gcj022Wgs84 before any
 * TurfMeasurement call in meters.
 */
package com.th.kmm_shared.utils

import com.th.kmm_shared.common.annotation.ByteRange
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.lib.turf.TurfMeasurement

/**
 * 桩号算法
 */
object PileUtils {

    fun rotation(point: Coordinate,anchor: Coordinate,angle:Double):Pair<Double,Double>? {
        val x = point.x
        val y = point.y
        val x2 = anchor.x
        val y2 = anchor.y

        // If any of the four x/y values is null, the method returns null instead of rotating.
        if (x != null && y != null && x2 != null && y2 != null) {
            return TurfMeasurement.rotation(
                Pair(x, y).gcj022Wgs84(),
                Pair(x2, y2).gcj022Wgs84(),
                angle,
                "meters"
            )
        }

        return null
    }



    /**
     * position is declared in the range -1..1 and chooses the side of the perpendicular step
     * passed to azimuth.
     */
    fun destination(coordinates: List<Coordinate>?, pile: Double, distance: Double, @ByteRange(from = -1, to = 1) position: Byte) : Pair<Pair<Double, Double>, Pair<Double, Double>>? {
        val nearPoint = searchCoordinates(pile, coordinates)
        val nearBeforePoint = nearPoint?.second
        if(nearPoint ==null || nearBeforePoint == null){
            return null
        }
        // The !! operators throw if a bracketing point lacks x or y.
        val bearing = TurfMeasurement.bearing(Pair(nearPoint.first.x!!,nearPoint.first.y!!).gcj022Wgs84(), Pair(
            nearBeforePoint.x!!,
            nearBeforePoint.y!!
        ).gcj022Wgs84())
        // Offset from the lower bracketing point: with pile 1250 and surfMile 1200, the start is
        // 50 meters along the bearing.
        val nearPointPile = pile - (nearPoint.first.surfMile ?: 0.0)
        val startPoint =
            TurfMeasurement.destination(
                Pair(nearPoint.first.x!!, nearPoint.first.y!!).gcj022Wgs84(),
                nearPointPile,
                bearing,
                "meters"
            )
        val positionBearing = TurfMeasurement.azimuth(bearing, 90.0, position)
        val endPoint =
            TurfMeasurement.destination(startPoint, distance, positionBearing, "meters")
        return Pair(startPoint, endPoint)
    }


    fun destination(point: Coordinate, azimuth: Double, distance: Double) :Pair<Double,Double> {
        // Normalizes the azimuth into [-180, 180]: 450 becomes 90, 270 becomes -90, and -270
        // becomes 90.
        var finalAzimuth = azimuth % 360
        if (finalAzimuth > 180) {
            finalAzimuth -= 360.0
        } else if (finalAzimuth < -180) {
            finalAzimuth += 360.0
        }

        val startPoint =
            Pair(point.x!!, point.y!!).gcj022Wgs84()
        val endPoint =
            TurfMeasurement.destination(startPoint, distance, finalAzimuth, "meters")

        return endPoint
    }




    /**
     * 查询给定桩号的附近的 coordinates [min....pile....max] 经纬度（二分查找）
     *
     * @param pile 桩号
     * @param coordinates [1#LatLng...2#LatLng...3#LatLng...] 需要按桩号升序排列
     * @return [1#LatLng...2#LatLng]
     */
    fun searchCoordinates(pile: Double?,coordinates: List<Coordinate>?):Pair<Coordinate,Coordinate?>? {
        // A null list, a null pile or an empty list gives null.
        if(coordinates == null){
            return null
        }

        if(pile== null){
            return null
        }

        if(coordinates.isEmpty()){
            return null
        }


        // A single point matches only when its surfMile equals the pile exactly, and it has no
        // partner.
        if(coordinates.size==1){
            return if(pile  == coordinates.first().surfMile) Pair(coordinates.first(),null) else null
        }


        if(coordinates.size ==2){
            val first = coordinates.first()
            val end = coordinates.last()
            var result:Pair<Coordinate,Coordinate?>? = null
            if(end.surfMile ==null || first.surfMile ==null) return result
            // Both ends count as inside: a list with surfMile 0 and 100 brackets both pile 0 and
            // pile 100.
            if(end.surfMile!!>= pile && first.surfMile!!  <= pile)  result = Pair(first, end)
            return result
        }

        // With 5 points, mid is 2. A larger midVal recurses on indices 0..2, and a smaller one
        // recurses on 2..4. Both halves keep mid, so a pile between two neighbors stays bracketed.
        val mid = coordinates.size / 2
        val midVal = coordinates[mid]
        if(midVal.surfMile ==null)return null
        return if(midVal.surfMile!!  > pile) {
            val newCoordinates =coordinates.subList(0, mid + 1)
            searchCoordinates(pile,if (newCoordinates.size == 1 && coordinates.size > 1) coordinates.subList(0, 2) else newCoordinates)
        }else if(midVal.surfMile  == pile) {
            // For three or more points, mid is below the last index, so mid + 1 exists.
            Pair(midVal, coordinates[mid + 1])
        }else {
            val newCoordinates = coordinates.subList(mid, coordinates.size)
            searchCoordinates(pile,if (newCoordinates.size == 1 && coordinates.size > 1) coordinates.subList(mid - 1, coordinates.size) else newCoordinates)
        }
    }
}
