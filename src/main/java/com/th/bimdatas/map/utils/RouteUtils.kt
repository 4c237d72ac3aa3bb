/*
 * Orders a project's routes by how near each one lies to a geometry and hands the result to a
 * callback on the main thread. Each call to asyncComputeNearestRoute cancels the previous job and
 * runs computeNearestRoute on the IO dispatcher. That method reduces the geometry to one point,
 * loads the routes, and finds a pedal point on each route. It then sorts the routes by the pedal
 * point's distance, checking between steps whether the scope is still active.
 */
package com.th.bimdatas.map.utils

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.datacenter.db.RouteDao
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RouteUtils {

    /**
     * Holds the latest computation so that the next call can cancel it.
     */
    private var job: Job? = null

    private val coroutineDispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(5).asCoroutineDispatcher()

    fun asyncComputeNearestRoute(geometry: Geometry?, prjId: String, routeList: List<Route>?, completion: (List<Route>) -> Unit) {
        // If the older job was cancelled, withContext throws on entry, so its completion normally
        // does not run.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            val result = computeNearestRoute(geometry, prjId, routeList, this)
            withContext(Dispatchers.Main) {
                completion.invoke(result)
            }
        }
    }

    // Returns an empty list as soon as the given scope is no longer active.
    fun computeNearestRoute(geometry: Geometry?, prjId: String, routeList: List<Route>?, coroutineScope: CoroutineScope): List<Route> {
        geometry ?: return emptyList()
        // A geometry that is not a point is replaced by its Turf center.
        val point = geometry as? Point ?: kotlin.run { TurfMeasurement.center(Feature.fromGeometry(geometry)).geometry() as Point }

        if (!coroutineScope.isActive) {
            return emptyList()
        }

        println("===============开始路线查询================")
        val start = System.currentTimeMillis()
        // A route list passed in is used as is; with null, the routes are read from the DAO by
        // prjId.
        val rList = routeList ?: RouteDao.dao()?.getRouteList(prjId)
        println("========结束路线查询：${(System.currentTimeMillis() - start) / 1000.0}s===========")

        val start2 = System.currentTimeMillis()
        val nRouteList = (rList ?: emptyList()).mapNotNullTo(ArrayList()) {
            if (!coroutineScope.isActive) {
                return emptyList()
            }

            // Uses the result of search, or the whole route if search finds nothing; a route with
            // neither is dropped.
            val route = PileUtils.search(point, it.route) ?: it.route ?: return@mapNotNullTo null

            if (!coroutineScope.isActive) {
                return emptyList()
            }

            val pedalPoint = PileUtils.computePedal(point, route) ?: return@mapNotNullTo null
            NRoute(pedalPoint, it)
        }
        println("========结束路线计算：${(System.currentTimeMillis() - start2) / 1000.0}s===========")

        if (!coroutineScope.isActive) {
            return emptyList()
        }

        nRouteList.let {
            // sortBy is stable, so routes at equal distances keep their loaded order.
            if (it.size > 1) {
                it.sortBy { nRoute -> nRoute.point.distance }
            }
        }
        return nRouteList.map { it.route }
    }

}
