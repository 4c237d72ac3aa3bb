/*
 * Projects a drawn geometry onto a route, a polyline of coordinates that carry an along-route
 * distance in surfMile and a height in z, and converts between such distances and map positions.
 * computePile projects the geometry onto the nearest route segments through search and
 * computePedal. search narrows the route by bounding-box bisection, and computePedal builds on
 * minDistance. From those projections computePile derives start and end by pile, the nearest and
 * farthest vertex, the crossing angle, area, length and ground elevation. asyncComputePile runs
 * that on Dispatchers.Default, cancels the run kept in computeJob and delivers on Main.
 * pileFormatter and pileDeFormatter convert metres to and from station text, and
 * calculatePositionOnDesign turns a pile back into a point; the binary searches assume coordinates
 * ordered by ascending surfMile.
 */
package com.th.bimdatas.map.utils

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfConversion
import com.mapbox.turf.TurfJoins
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMeta
import com.mapbox.turf.TurfMisc
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.extension.roundTo
import com.th.bimdatas.map.mapbox.MBUtils
import com.th.bimdatas.map.mapbox.gcj02ToWgs84
import com.th.bimdatas.map.mapbox.mercator2wgs84
import com.th.bimdatas.map.mapbox.toMapboxLine
import com.th.bimdatas.map.mapbox.toMapboxPoint
import com.th.bimdatas.map.mapbox.toMercator
import com.th.bimdatas.map.mapbox.turf.lineIntersect
import com.th.kmm_shared.entity.Coordinate
import com.th.kmm_shared.entity.RouteX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

object PileUtils {

    /**
     * Holds the most recent asyncComputePile job so the next request can cancel it; only the
     * latest request reaches its completion.
     */
    private var computeJob: Job? = null

    /**
     * Runs computePile off the main thread and unpacks the CPResult into completion's arguments;
     * area and length are not passed on.
     */
    fun asyncComputePile(
        form: Geometry,
        route: Route,
        completion: (
            start: CPPoint?,
            last: CPPoint?,
            center: CPPoint?,
            min: CPPoint?,
            max: CPPoint?,
            intersect: CPPoint?,
            angle: Double?,
            centerAzimuth: Double?,
            groundElevation: Double?
        ) -> Unit
    ) {
        // Cancelling is enough to stop the old run: the launched coroutine is passed to
        // computePile as its scope, and computePile polls isActive between steps and returns null.
        computeJob?.cancel()
        computeJob = CoroutineScope(Dispatchers.Default).launch {
            val res = computePile(form, route, this)
            withContext(Dispatchers.Main) {
                // A job cancelled in the meantime skips the callback. res can also be null when
                // the route has no polyline or the form has no vertices, and then every argument
                // is null.
                if (!isActive) return@withContext
                completion.invoke(
                    res?.startPoint,
                    res?.endPoint,
                    res?.centerPoint,
                    res?.minPoint,
                    res?.maxPoint,
                    res?.intersectPoint,
                    res?.intersectAngle,
                    res?.centerAzimuth,
                    res?.groundElevation,
                )
            }
        }
    }

    /**
     * Returns null when the route has no polyline, the form has no vertices, or scope stops being
     * active at any checkpoint. Point forms take a short path; other geometries go through vertex,
     * centre and crossing projections.
     */
    fun computePile(form: Geometry, route: Route, scope: CoroutineScope): CPResult? {
        val mRoute = route.route ?: return null
        if (form is Point) {
            // The sub-route keeps the original surfMile values, so piles computed on it stay
            // absolute along the whole route. A point outside the route's bounding box falls back
            // to the full route.
            val search = search(form, route.route)?:mRoute
            if (!scope.isActive) return null
            val cpPoint = computePedal(form, search)
            if (!scope.isActive) return null
            val groundElevation = searchGroundElevation(
                cpPoint?.pile,
                route.routeGroundLineList?.firstOrNull()?.coordinates,
            )
            // Without a usable altitude on the projection, take it from the route's own elevations
            if (cpPoint != null && (cpPoint.prjPoint?.hasAltitude() == false || cpPoint.prjPoint?.altitude() == 0.0)) {
                searchGroundElevation(
                    cpPoint.pile,
                    mRoute
                        .coordinates
                        ?.filter { cd -> cd.z != null && cd.z != 0.0 },
                )
                    ?.let { elevation ->
                        val p = cpPoint.prjPoint!!
                        cpPoint.prjPoint = Point.fromLngLat(p.longitude(), p.latitude(), elevation)
                    }
            }
            // A single point has no extent, so it serves as every end, the angle is fixed at 90,
            // and area and length are zero.
            return CPResult(
                startPoint = cpPoint,
                endPoint = cpPoint,
                centerPoint = cpPoint,
                minPoint = cpPoint,
                maxPoint = cpPoint,
                intersectPoint = cpPoint,
                intersectAngle = 90.0,
                centerAzimuth = cpPoint?.quadrant,
                area = 0.0,
                length = 0.0,
                groundElevation = groundElevation
            )
        }
        // Polygon closing coordinates are included because wrap coordinates are not excluded;
        // duplicates just yield equal CPPoints.
        val vertexes = TurfMeta.coordAll(Feature.fromGeometry(form), false)
        if (vertexes.isEmpty()) return null
        if (!scope.isActive) return null
        val multiPoints = mutableListOf<CPPoint>()
        var minPoint: CPPoint? = null
        var maxPoint: CPPoint? = null
        // minPoint and maxPoint track the vertices lying closest to and farthest from the route;
        // on equal distances the first one seen is kept.
        vertexes.forEach forEach@ { vertex ->
            if (!scope.isActive) return null
            val route = search(vertex, route.route) ?: mRoute
            val point = computePedal(vertex, route)
            if (point != null) {
                multiPoints.add(point)
                if (minPoint == null) {
                    minPoint = point
                } else if (minPoint!!.distance > point.distance) {
                    minPoint = point
                }
                if (maxPoint == null) {
                    maxPoint = point
                } else if (maxPoint!!.distance < point.distance) {
                    maxPoint = point
                }
            }
        }
        if (!scope.isActive) return null
        if (multiPoints.size > 1) {
            // Sorting by pile makes startPoint the vertex projecting furthest back along the route
            // and endPoint the furthest forward, regardless of drawing order.
            multiPoints.sortBy { it.pile }
        }
        val startPoint = multiPoints.firstOrNull()
        val endPoint = multiPoints.lastOrNull()

        // A line's centre is the point halfway along its length; other geometries use Turf's
        // centre of their bounding box.
        val centerPoint = if (form is LineString) {
            val length = TurfMeasurement.length(form, "metres")
            TurfMeasurement.along(form, length / 2, "metres")
        } else {
            val feature = Feature.fromGeometry(form)
            TurfMeasurement.center(feature).geometry() as Point
        }
        if (!scope.isActive) return null
        val centerRoute = search(centerPoint, route.route) ?: mRoute
        if (!scope.isActive) return null
        val centerCPPoint = computePedal(centerPoint, centerRoute)
        if (!scope.isActive) return null
        // Keeps coordinates from the start of startPoint's segment to the end of endPoint's
        // segment, so the piece spans the whole form. For example, ends on segments 100–150 and
        // 250–300 keep surfMile 100 to 300; a missing bound counts as 0.0.
        val geRoute = mRoute
            .coordinates
            ?.filter { it.surfMile != null && scope.isActive }
            ?.filter {
                scope.isActive && it.surfMile!! >= (startPoint?.lastPoint?.surfMile
                    ?: 0.0) && it.surfMile!! <= (endPoint?.nextPoint?.surfMile ?: 0.0)
            }

        if (!scope.isActive) return null
        // With fewer than two coordinates in range, the segment under startPoint stands in as the
        // route piece.
        val lineString = if ((geRoute?.size ?: 0) < 2) {
            LineString.fromLngLats(listOf(startPoint?.lastPrjPoint, startPoint?.nextPrjPoint))
        } else {
            RouteX(geRoute!!, null, null, null).toMapboxLine()
        }
        if (!scope.isActive) return null
        val intersects = lineIntersect(form, lineString)
        if (!scope.isActive) return null
        var intersectPoint: CPPoint? = null
        if (!intersects.isNullOrEmpty()) {
            // Several crossings collapse to the centre of their bounding box, which is then
            // projected onto the route like the other points.
            val intersect = when {
                intersects.size == 1 -> intersects.first()
                else -> {
                    val features = intersects.map { Feature.fromGeometry(it) }
                    TurfMeasurement.center(FeatureCollection.fromFeatures(features)).geometry() as Point
                }
            }
            if (!scope.isActive) return null
            val intersectRoute = search(intersect, route.route) ?: mRoute
            if (!scope.isActive) return null
            intersectPoint = computePedal(intersect, intersectRoute)
        }
        if (!scope.isActive) return null
        // Compares the route's azimuth at the crossing (projection toward the next segment vertex)
        // with the azimuth from the projection toward the form. Non-line forms and forms not
        // crossing the route get 90.
        val intersectAngle = if (form is LineString && intersectPoint != null) {
            val intersectPointOnLine = TurfMisc.nearestPointOnLine(
                intersectPoint.point,
                form.coordinates()
            )
            val intersectPoint2 = intersectPointOnLine.geometry() as Point

            val intersectCapAngle = MBUtils.bearingToAzimuth(
                TurfMeasurement.bearing(intersectPoint.prjPoint, intersectPoint.nextPrjPoint)
            )
            val intersectPointAngle =
                MBUtils.bearingToAzimuth(TurfMeasurement.bearing(intersectPoint.prjPoint, intersectPoint2))
            if (!scope.isActive) return null

            // Normalised into 0..360 and then folded so opposite directions match. For example,
            // route 350 and form 80 give -270, then 90.
            var subAngle = intersectPointAngle - intersectCapAngle
            if (subAngle > 360 || subAngle < -360) subAngle %= 360

            if (subAngle < 0) subAngle += 360

            if (subAngle > 180) subAngle -= 180
            // Snap the angle to a multiple of 5 degrees
            val remainder = 10.0
            // baseAngle is rounded with roundTo(0). A last digit of 0–2 goes down to the ten, 3–7
            // goes to the five, and anything else goes up: 42 gives 40, 87 gives 85 and 88 gives
            // 90. The when value becomes intersectAngle.
            val baseAngle = subAngle.roundTo(0)
            when {
                ((baseAngle % remainder) in 0.0..2.0) -> floor(baseAngle / remainder) * remainder
                ((baseAngle % remainder) in 3.0..7.0) -> floor(baseAngle / remainder) * remainder + 5
                else -> ceil(baseAngle / remainder) * remainder
            }
        } else 90.0
        if (!scope.isActive) return null
        val area = TurfMeasurement.area(form)
        // For polygons, Turf measures the ring perimeters; geometries not listed get 0.
        val length = when (form) {
            is LineString -> {
                TurfMeasurement.length(form, "metres")
            }
            is MultiLineString -> {
                TurfMeasurement.length(form, "metres")
            }
            is Polygon -> {
                TurfMeasurement.length(form, "metres")
            }
            is MultiPolygon -> {
                TurfMeasurement.length(form, "metres")
            }
            else -> 0.0
        }
        if (!scope.isActive) return null
        // Ground elevation is read from the first ground line at the centre's pile, not from the
        // design route's own z values.
        val groundElevation = searchGroundElevation(
            centerCPPoint?.pile,
            route.routeGroundLineList?.firstOrNull()?.coordinates,
        )
        return CPResult(
            startPoint = startPoint,
            endPoint = endPoint,
            centerPoint = centerCPPoint,
            minPoint = minPoint,
            maxPoint = maxPoint,
            intersectPoint = intersectPoint,
            intersectAngle = intersectAngle,
            centerAzimuth = centerCPPoint?.quadrant,
            area = area,
            length = length,
            groundElevation = groundElevation
        )
    }

    /**
     * Returns null when the point lies outside the route's bounding box. Routes under five
     * coordinates come back whole; longer ones are halved into pieces sharing the middle
     * coordinate so no segment is lost (9 coordinates split into indices 0–4 and 4–8). If both
     * halves or neither half hold the point, the current route is kept, so leaves have two to four
     * coordinates.
     */
    fun search(point: Point, route: RouteX?): RouteX? {
        route ?: return null
        val line = route.toMapboxLine() ?: return null
        val bbox = TurfMeasurement.bboxPolygon(TurfMeasurement.bbox(line))
        return if (TurfJoins.inside(point, bbox.geometry() as Polygon)) {
            when {
                route.coordinates!!.size < 5 -> route
                else -> {
                    val n = route.coordinates!!.size / 2
                    val route1 = RouteX(
                        route.coordinates!!.subList(0, n + 1),
                        routeName = route.routeName,
                        routeCfg = route.routeCfg,
                        extPropList = route.extPropList
                    )
                    val route2 = RouteX(
                        route.coordinates!!.subList(n, route.coordinates!!.size),
                        routeName = route.routeName,
                        routeCfg = route.routeCfg,
                        extPropList = route.extPropList
                    )
                    val has1 = search(point, route1)
                    val has2 = search(point, route2)
                    if (has1 != null && has2 != null) return route
                    if (has1 != null) return has1
                    if (has2 != null) return has2
                    return route
                }
            }
        } else null
    }

    /**
     * Merges the sub-routes found for each vertex of geom into one route ordered by surfMile.
     * Coordinates shared by several sub-routes appear more than once, and vertices outside the
     * route add nothing.
     */
    private fun searchBy(geom: Geometry, route: RouteX?): RouteX? {
        route ?: return null
        val vertices = TurfMeta.coordAll(Feature.fromGeometry(geom), false)
        val newCoordinates: MutableList<Coordinate> = mutableListOf()
        vertices.forEach {
            search(it, route)?.coordinates?.let { it1 -> newCoordinates.addAll(it1) }
        }
        if (newCoordinates.size > 1) newCoordinates.sortBy { it.surfMile }
        return RouteX(
            newCoordinates,
            routeName = route.routeName,
            routeCfg = route.routeCfg,
            extPropList = route.extPropList
        )
    }

    /**
     * Halves the list around the middle coordinate, keeping that coordinate in the chosen half so
     * the bracketing pair stays together, until two remain. A single coordinate returns its z
     * whatever the pile, and a missing surfMile or z yields null.
     */
    private fun searchGroundElevation(pile: Double?, coordinates: List<Coordinate>?): Double? {
        coordinates ?: return null
        pile ?: return null
        return when {
            coordinates.isEmpty() -> null
            coordinates.size == 1 -> coordinates.first().z
            coordinates.size == 2 -> {
                val startCD = coordinates.first()
                val endCD = coordinates.last()
                val startPile = startCD.surfMile ?: return null
                val endPile = endCD.surfMile ?: return null
                val startZ = startCD.z ?: return null
                val endZ = endCD.z ?: return null
                if (endCD.z == startCD.z) return startCD.z
                // ratio is the share of the pair still ahead of pile, so the result equals startZ
                // plus the covered share of the rise. For example, piles 100 and 200 with z 10 and
                // 20 at pile 150 give 20 - 0.5 × 10 = 15. Piles outside the pair extrapolate along
                // the same slope.
                val ratio = 1 - (pile - startPile) / (endPile - startPile)
                val subZ = endZ - startZ
                endZ - ratio * subZ
            }
            else -> {
                val mid = coordinates.size / 2
                val midCD = coordinates[mid]
                val midPile = midCD.surfMile ?: return null
                when {
                    midPile > pile -> {
                        val subRange = coordinates.subList(0, mid + 1)
                        searchGroundElevation(
                            pile,
                            if (subRange.size == 1 && coordinates.size > 1) coordinates.subList(0, 2) else subRange
                        )
                    }
                    midCD.surfMile == pile -> midCD.z
                    else -> {
                        val subRange = coordinates.subList(mid, coordinates.size)
                        searchGroundElevation(
                            pile,
                            if (subRange.size == 1 && coordinates.size > 1) coordinates.subList(mid - 1, coordinates.size) else subRange
                        )
                    }
                }
            }
        }
    }

    /**
     * Projects point onto every segment in Mercator and keeps the nearest one. On equal distances
     * the later segment wins, since only a strictly smaller minimum skips. The pile is the segment
     * start's surfMile plus the metres from that start to the projection; distance is the metres
     * from the projection to the point.
     */
    fun computePedal(point: Point, routeX: RouteX): CPPoint? = with(routeX) {
        if (coordinates.isNullOrEmpty()) return null
        val vertex = point.toMercator()
        val end = coordinates!!.size - 1
        // Set above any realistic distance so the first segment whose two ends convert is always
        // taken.
        var minDis = 1E15
        var result: CPPoint? = null
        for (i in 0 until end) {
            val start = this.coordinates!![i].toMapboxPoint() ?: continue
            val end = this.coordinates!![i + 1].toMapboxPoint() ?: continue
            val data = minDistance(vertex, start.toMercator(), end.toMercator())
            if (minDis < data.second) continue
            minDis = data.second
            val prjPoint = data.first.mercator2wgs84()
            val lastSurfMile = this.coordinates!![i].surfMile ?: 0.0
            val calPile = lastSurfMile + TurfMeasurement.distance(prjPoint, start, "metres")
            val bearingDiff = MBUtils.position(point, start, end)
            result = CPPoint(
                point = point,
                lastPoint = this.coordinates!![i],
                nextPoint = this.coordinates!![i + 1],
                prjPoint = prjPoint,
                lastPrjPoint = start,
                nextPrjPoint = end,
                position = bearingDiff,
                distance = TurfMeasurement.distance(prjPoint, point, "metres"),
                pile = calPile,
                direction = data.third
            )
        }
        result?.let {
            val bearing = MBUtils.convertToQuadrant(
                TurfConversion.degreesToRadians(TurfMeasurement.bearing(it.lastPrjPoint, it.nextPrjPoint))
            )
            it.quadrant = bearing
            // Off the segment: project onto the extended line and shift the pile accordingly
            if (it.direction != 0) {
                val data = minDistance(
                    vertex,
                    it.lastPrjPoint!!.toMercator(),
                    it.nextPrjPoint!!.toMercator(),
                    true
                )
                val prjPoint = data.first.mercator2wgs84()
                it.prjPoint = prjPoint
                // For example, on a segment from surfMile 100 that is 50 m long, a foot 10 m past
                // its end turns the clamped pile 150 into 160. A foot 10 m before its start turns
                // 100 into 90.
                val pile = it.pile
                val lastPrjDis = TurfMeasurement.distance(it.prjPoint, it.lastPrjPoint, "metres")
                val groundPile = when {
                    data.third < 0 -> pile - lastPrjDis
                    else -> pile + TurfMeasurement.distance(it.prjPoint, it.nextPrjPoint, "metres")
                }
                it.pile = groundPile
            }
        }
        result
    }

    // Foot of the perpendicular from p onto segment ab, its distance, and whether it falls before a (-1), after b (1) or between (0)
    private fun minDistance(
        p: Point,
        a: Point,
        b: Point,
        isExtension: Boolean = false,
    ): Triple<Point, Double, Int> {
        val pLng = p.longitude()
        val pLat = p.latitude()
        val aLng = a.longitude()
        val aLat = a.latitude()
        val bLng = b.longitude()
        val bLat = b.latitude()
        // A and C form vector ab; B and D form vector ap. Their dot product places the foot at or
        // before a when it is at most 0, and at or beyond b when it is at least the squared
        // length. For example, a (0,0), b (10,0) and p (4,3) give dot 40, length² 100, ratio 0.4,
        // foot (4,0), distance 3 and side 0.
        val A = bLng - aLng
        val B = pLng - aLng
        val C = bLat - aLat
        val D = pLat - aLat
        val dot = A * B + C * D
        var modulus = 0
        // With isExtension the clamp is skipped but modulus keeps the side, so the caller still
        // knows which end was passed; dot exactly 0 returns a with side 0.
        if (dot <= 0) {
            if (dot < 0) modulus = -1
            if (!isExtension) {
                val x = B * B + D * D
                return Triple(
                    if (a.hasAltitude()) Point.fromLngLat(
                        aLng,
                        aLat,
                        a.altitude()
                    ) else Point.fromLngLat(aLng, aLat),
                    sqrt(x),
                    modulus
                )
            }
        }
        val sqL = A * A + C * C
        if (dot >= sqL) {
            if (dot > sqL) modulus = 1
            if (!isExtension) {
                val x = (pLng - bLng) * (pLng - bLng) + (pLat - bLat) * (pLat - bLat)
                return Triple(
                    if (b.hasAltitude()) Point.fromLngLat(
                        bLng,
                        bLat,
                        b.altitude()
                    ) else Point.fromLngLat(bLng, bLat),
                    sqrt(x),
                    modulus
                )
            }
        }
        val ratio = dot / sqL
        val pointLng = aLng + ratio * A
        val pointLat = aLat + ratio * C
        val x = pLng - pointLng
        val y = pLat - pointLat
        val pointDis = sqrt(x * x + y * y)
        return when {
            // Altitude is interpolated by the foot's longitude share along ab, equal to a's
            // altitude plus sX / A times the rise. The distance is in the input coordinates'
            // units.
            a.hasAltitude() && b.hasAltitude() -> {
                val sL = b.altitude() - a.altitude()
                val sX = pointLng - aLng
                val pL = (1 - sX / A) * sL
                Triple(
                    Point.fromLngLat(pointLng, pointLat, b.altitude() - pL),
                    pointDis,
                    modulus
                )
            }
            else -> Triple(Point.fromLngLat(pointLng, pointLat), pointDis, modulus)
        }
    }

    /**
     * Rounds to centimetres, puts the thousands after prefix and pads the remaining whole metres
     * to three digits, adding centimetres when non-zero. For example, 12345.678 gives "K12+345.68"
     * and 45 gives "K0+045". Negatives use '-' as the separator and sign non-zero thousands, so
     * -1234.5 gives "K-1-234.50".
     */
    fun pileFormatter(value: Double?, prefix: String = "K"): String? {
        value ?: return null
        val sign = if (value >= 0) 1 else -1
        val unit = if (value >= 0) '+' else '-'
        val rounded = Math.rint(abs(value) * 100) / 100
        // km holds whole metres; kilometer is its thousands part and meter the remainder.
        val km = floor(rounded).toLong()
        val offset = rounded - km
        val kilometer = km / 1000
        var meter = (km - kilometer * 1000).toString()
        while (meter.length < 3) meter = "0$meter"
        var s = when (kilometer) {
            0.toLong() -> "${prefix}0${unit}${meter}"
            else -> "${prefix}${sign * kilometer}${unit}${meter}"
        }
        if (offset != 0.0) {
            // Centimetres rounded; the value was already rounded to centimetres above, so this
            // stays within 0..99.
            val res = Math.rint(offset * 100).toInt()
            if (res > 0) s += "." + res.toString().padStart(2, '0')
        }
        return s
    }

    fun pileDeFormatter(value: String?, prefix: String = "K"): Double? {
        value ?: return null
        val unit = if (value.contains("-")) "-" else "+"
        val regText = value.split(prefix).last()
        val deArray= regText.split(unit)
        if (deArray.isEmpty() || deArray.size==1) return deArray.last().toDouble()
        val prefixText = deArray[deArray.size - 2]
        val suffixText = deArray.last()
        val s=(prefixText.toDouble()*1000)+suffixText.toDouble()
        return if (unit!="+") s*-1 else s
    }



    /**
     * Resolves a pile to a point on Dispatchers.Default and passes it to completion on Main as the
     * receiver. The result is null when the pile is outside the route's surfMile range or there
     * are no coordinates. Route x/y are treated as GCJ-02 longitude/latitude and converted to
     * WGS84. No job is kept, so calls are never cancelled.
     */
    fun calculatePositionOnDesign(
        pile: Double,
        route: Route,
        completion: Point?.() -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            val navpoints = pile.searchCoordinates(route.route?.coordinates)
            when {
                navpoints == null -> withContext(Dispatchers.Main) {
                    completion.invoke(null)
                }
                navpoints.size == 1 -> {
                    val navpoint = navpoints.first()
                    withContext(Dispatchers.Main) {
                        val gcPoint = Point.fromLngLat(navpoint.x!!, navpoint.y!!)
                        completion.invoke(gcPoint.gcj02ToWgs84())
                    }
                }
                else -> {
                    // Walks pile minus p1's surfMile metres from p1 on the bearing toward p2, so a
                    // pair at 100 and 200 with pile 150 lands 50 m from p1.
                    val p1 = navpoints.first()
                    val p2 = navpoints.last()
                    val pileDiff = pile - p1.surfMile!!
                    val gcP1 = Point.fromLngLat(p1.x!!, p1.y!!)
                    val gcP2 = Point.fromLngLat(p2.x!!, p2.y!!)
                    val bearing = TurfMeasurement.bearing(gcP1, gcP2)
                    val gcPoint = TurfMeasurement.destination(gcP1, pileDiff, bearing, "meters")
                    withContext(Dispatchers.Main) {
                        completion.invoke(gcPoint.gcj02ToWgs84())
                    }
                }
            }
        }
    }

    /**
     * Returns the one coordinate whose surfMile equals the receiver, or the bracketing pair. For
     * example, with surfMiles 0, 100, 200 and 300, a pile of 150 first keeps 0..200 because 200 is
     * larger. It then keeps 100..200 because 100 is smaller, and returns that pair.
     */
    private fun Double?.searchCoordinates(coordinates: List<Coordinate>?): List<Coordinate>? {
        coordinates ?: return null
        if (this == null) return null
        return when {
            coordinates.isEmpty() -> null
            coordinates.size == 1 -> if (this == coordinates.first().surfMile) listOf(coordinates.first()) else null
            coordinates.size == 2 -> {
                val startCD = coordinates.first()
                val endCD = coordinates.last()
                val startPile = startCD.surfMile ?: return null
                val endPile = endCD.surfMile ?: return null
                // A pile outside the final pair fails this check, so out-of-range piles make the
                // whole search return null.
                if (endPile >= this && startPile <= this) coordinates else null
            }
            else -> {
                val mid = coordinates.size / 2
                val midCD = coordinates[mid]
                val midPile = midCD.surfMile ?: return null
                when {
                    midPile > this -> {
                        val subRange = coordinates.subList(0, mid + 1)
                        this.searchCoordinates(
                            if (subRange.size == 1 && coordinates.size > 1) coordinates.subList(0, 2) else subRange
                        )
                    }
                    midCD.surfMile == this -> listOf(midCD)
                    else -> {
                        val subRange = coordinates.subList(mid, coordinates.size)
                        this.searchCoordinates(
                            if (subRange.size == 1 && coordinates.size > 1) coordinates.subList(mid - 1, coordinates.size) else subRange
                        )
                    }
                }
            }
        }
    }

}
