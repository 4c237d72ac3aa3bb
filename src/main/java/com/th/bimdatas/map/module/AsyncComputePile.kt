/*
 * Runs a pile computation for a geometry against a route and passes eleven formatted strings to a
 * callback on the module's main dispatcher. The computation and formatting run in the calling
 * coroutine's context, and only the callback is moved to the main dispatcher. Each value falls
 * back to a zero string when it is absent.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Geometry
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.map.utils.PileUtils
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The receiver scope is passed to computePile. The completion order is start, end, center,
 * intersect, intersect angle, three signed offsets, area, length, quadrant.
 */
suspend fun CoroutineScope.computeAndNotifyPile(
    route: Route?,
    geometry: Geometry,
    module: RouteModule,
    completion: (String, String, String, String, String, String, String, String, String, String, String) -> Unit
) {
    // A null route skips the computation, so completion is never called.
    val cpResult =
        if (route != null) PileUtils.computePile(geometry, route, this) else null
    // If the result is null, nothing is delivered and completion is not invoked.
    cpResult?.let {
        // roundToInt rounds to the nearest integer with ties going up, so a pile of 1234.5 gives
        // "1235" and a missing point gives "0".
        val startPoint = it.startPoint?.pile?.roundToInt()?.toString() ?: "0"
        val endPoint = it.endPoint?.pile?.roundToInt()?.toString() ?: "0"
        val centerPoint = it.centerPoint?.pile?.roundToInt()?.toString() ?: "0"
        val intersectPoint = it.intersectPoint?.pile?.roundToInt()?.toString() ?: "0"
        val intersectPointEdge = it.intersectAngle?.roundToInt()?.toString() ?: "0"
        val area = it.area?.roundToInt()?.toString() ?: "0"
        val length = it.length?.roundToInt()?.toString() ?: "0"
        // The quadrant is not rounded, so it reads like "2.0" and defaults to "0.0".
        val centerPointEdge = (it.centerPoint?.quadrant ?: 0.0).toString()
        // Signed offsets: distance times side (position defaults to 1)
        val centerPointPoise =
            ((it.centerPoint?.distance
                ?: 0.0) * (it.centerPoint?.position
                ?: 1)).roundToInt().toString()
        // For example, a distance of 12.6 with position -1 gives -12.6, which rounds to "-13".
        val minPointPoise =
            ((it.minPoint?.distance ?: 0.0) * (it.minPoint?.position ?: 1)).roundToInt()
                .toString()
        val maxPointPoise =
            ((it.maxPoint?.distance ?: 0.0) * (it.maxPoint?.position ?: 1)).roundToInt()
                .toString()
        // Only the callback hop runs on mainDispatcher.
        withContext(module.mainDispatcher) {
            completion(
                startPoint,
                endPoint,
                centerPoint,
                intersectPoint,
                intersectPointEdge,
                centerPointPoise,
                minPointPoise,
                maxPointPoise,
                area,
                length,
                centerPointEdge
            )
        }
    }
}
