/*
 * Moves one end of a form's geometry to a new chainage along a route and refreshes the form's
 * derived values. PileUtils.computePile runs first and measures the current geometry against the
 * route. Its result is rounded into string fields, written to FormData and mirrored into the
 * presenter's rows with changeRowVale. Its endpoints, projections and offsets then feed a
 * destination lookup and a MercatorCalculate transform. The transformed geometry is stored as WKT
 * and handed to areaDataModule.updateFeature.
 */
package com.th.bimdatas.app.forms.ui

import com.mapbox.geojson.Geometry
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.ControlType
import com.th.bimdatas.db.wcdb.app.entity.FormData
import com.th.bimdatas.map.mapbox.toWKT
import com.th.bimdatas.map.mapbox.transform
import com.th.bimdatas.map.mapbox.toMapBox
import com.th.bimdatas.map.utils.PileUtils
import com.th.kmm_shared.lib.turf.TurfMeasurement
import com.th.kmm_shared.utils.geo.LatLng
import com.th.kmm_shared.utils.geo.MercatorCalculate
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.changeStartOrEndMile(
    route: Route,
    geometry: Geometry, isStartMile: Boolean, formData: FormData, formsPresenter: PFormsPresenter, newMile: Double
) {
    // A null result skips everything, so no field, row or geometry changes; the caller's coroutine
    // scope is passed through to the pile computation.
    val pileHandledGeometry = PileUtils.computePile(
        geometry, route, this
    )
    if (pileHandledGeometry != null) {
        // Each missing pile counts as 0.0 before rounding to the nearest integer, so an absent
        // start point gives "0" and a pile of 1234.6 gives "1235".
        val startMile = (pileHandledGeometry.startPoint?.pile ?: 0.0).roundToInt().toString()
        val endMile = (pileHandledGeometry.endPoint?.pile ?: 0.0).roundToInt().toString()
        val mile =
            (pileHandledGeometry.centerPoint?.pile ?: 0.0).roundToInt().toString()
        val acrossMile =
            (pileHandledGeometry.intersectPoint?.pile ?: 0.0).roundToInt().toString()
        val acrossAngle =
            (pileHandledGeometry.intersectAngle ?: 0.0).roundToInt().toString()
        val routeAngle =
            (pileHandledGeometry.centerPoint?.quadrant?.toDouble() ?: 0.0).toString()
        // The offset is signed by position, with position defaulting to 1; for example, distance
        // 12.4 with position -1 gives "-12".
        val distance = ((pileHandledGeometry.centerPoint?.distance ?: 0.0) * (pileHandledGeometry.centerPoint?.position
            ?: 1).toDouble()).roundToInt().toString()
        val area = (pileHandledGeometry.area ?: 0.0).roundToInt().toString()
        val length = (pileHandledGeometry.length ?: 0.0).roundToInt().toString()
        // Only the opposite end's mile is written here, so editing the start refreshes the end
        // mile and editing the end refreshes the start mile.
        if (isStartMile) {
            formData.endMile = endMile
            formsPresenter.changeRowVale(ControlType.EndMile, endMile)
        } else {
            formData.startMile = startMile
            formsPresenter.changeRowVale(ControlType.StartMile, startMile)
        }
        formData.mile = mile
        formsPresenter.changeRowVale(ControlType.Chainage, mile)

        formData.acrossMile = acrossMile
        formsPresenter.changeRowVale(ControlType.AcrossMile, acrossMile)

        formData.angle = acrossAngle
        formsPresenter.changeRowVale(ControlType.AcrossAngle, acrossAngle)

        formData.offset = distance
        formsPresenter.changeRowVale(ControlType.Distance, distance)


        formData.area = area
        formsPresenter.changeRowVale(ControlType.Area, area)


        formData.length = length
        formsPresenter.changeRowVale(ControlType.Length, length)

        // routeAngle is stored on the form only and has no matching row update.
        formData.routeAngle = routeAngle


        // The lookup uses the edited end's own offset and position with newMile; a route without
        // coordinates returns early, after the fields and rows above were already updated.
        val dest = if (isStartMile) {
            com.th.kmm_shared.utils.PileUtils.destination(
                route.route?.coordinates ?: return,
                newMile,
                pileHandledGeometry.startPoint?.distance ?: 0.0,
                (pileHandledGeometry.startPoint?.position ?: 1).toByte()
            )
        } else {
            // dest.second is read below as a longitude/latitude pair, in the same order the other
            // LatLng values are built from points.
            com.th.kmm_shared.utils.PileUtils.destination(
                route.route?.coordinates ?: return,
                newMile,
                pileHandledGeometry.endPoint?.distance ?: 0.0,
                (pileHandledGeometry.endPoint?.position ?: 1).toByte()
            )
        }
        // These four values must all be present; the !! operators throw NullPointerException
        // otherwise.
        val start = pileHandledGeometry.startPoint?.point!!
        val end =
            pileHandledGeometry.endPoint?.point!!

        // The bearing below runs from the fixed end's projected point on the route to that end
        // itself: the end point when the start is edited, the start point otherwise.
        val startProjectPoint =
            pileHandledGeometry.startPoint?.prjPoint!!
        val endProjectPoint =
            pileHandledGeometry.endPoint?.prjPoint!!
        //计算航向
        val bearing = if (isStartMile) TurfMeasurement.bearing(
            Pair(
                endProjectPoint.longitude(),
                endProjectPoint.latitude()
            ), Pair(
                end.longitude(),
                end.latitude()
            )
        ) else TurfMeasurement.bearing(
            Pair(
                startProjectPoint.longitude(),
                startProjectPoint.latitude()
            ), Pair(
                start.longitude(),
                start.latitude()
            )
        )
        //计算球体梅格卡托投影下的变换矩阵
        val mercatorTransformer = if (isStartMile) MercatorCalculate(
            LatLng(
                end.longitude(),
                end.latitude()
            ), -bearing, LatLng(
                start.longitude(),
                start.latitude()
            ), LatLng(
                dest!!.second.first,
                dest.second.second
            )
        ) else MercatorCalculate(
            LatLng(
                start.longitude(),
                start.latitude()
            ), -bearing, LatLng(
                end.longitude(),
                end.latitude()
            ), LatLng(
                dest!!.second.first,
                dest.second.second
            )
        )
        // The geometry is transformed with the matrix built from the fixed end, the negated
        // bearing, the moving end and the destination; a null WKT leaves graphics and the feature
        // unchanged.
        val graphics = toWKT(geometry.transform(mercatorTransformer))
        if (graphics != null) {
            formData.graphics = graphics
            // When areaDataModule is null, the feature update is skipped even though graphics was
            // already replaced.
            formsPresenter.areaDataModule?.updateFeature(formData)
            // Debug output goes to standard output and shows the old and new geometry plus the old
            // miles.
            println("========MercatorCalculate=======")
            println("old:$geometry")
            println("new:${formData.graphics!!.toMapBox()}")
            println("old mile:$startMile($newMile) - $endMile")
        }
    }
}
