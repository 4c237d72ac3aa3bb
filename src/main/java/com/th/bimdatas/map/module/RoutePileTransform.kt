/*
 * Rebuilds a per-project pile table from route data: the table is dropped and recreated, then each
 * pile coordinate of each route that converts successfully becomes one row inside a single
 * DBHelperManager insert pass. For each coordinate, two Mapbox points give a bearing and a
 * bounding box, DataCenter supplies the label text and display property, and toFlatBuffer packs
 * them into the stored geometry. Progress messages under ProgressType.Route are updated once per
 * route, and the completion callback either reports the exception or removes the message after a
 * delay.
 */
package com.th.bimdatas.map.module

import android.content.ContentValues
import com.mapbox.turf.TurfMeasurement
import com.th.bimdatas.app.terrain.db.DBHelperManager
import com.th.bimdatas.datacenter.DataCenter
import com.th.bimdatas.datacenter.ProgressType
import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.exception.Bugly
import com.th.bimdatas.exception.UMException
import com.th.bimdatas.map.mapbox.toDimMapboxPoint
import com.th.bimdatas.map.mapbox.toMapboxPoint
import com.th.bimdatas.map.utils.toFlatBuffer
import com.th.bimdatas.utils.QMUITipUtils
import kotlin.math.max
import kotlin.math.min

object RoutePileTransform {

    fun transform(name: String, prjId: String, list: List<Route>?) {
        val start = System.currentTimeMillis()
        // Dropping before creating means each call replaces all earlier rows for this name rather
        // than appending to them.
        DBHelperManager.manager(name).dropTable(name)
        DBHelperManager.manager(name).createTable(name)
        DBHelperManager.manager(name).inserts(name, { db, tableName ->
            var fid = DBHelperManager.manager(name).getLastInsertId(db, tableName)
            // This is each route's share of a 10-unit progress budget. With 4 routes it is 2.5,
            // and toInt at the progress call adds 2 per route. A null list divides by 1, and an
            // empty list gives infinity, but then the loop below never runs.
            val progressMax = 10.0 / (list?.size ?: 1)
            var count = 0
            list?.forEach { route ->
                count++
                QMUITipUtils.changeMessage(
                    "开始转换路线桩号数据: $count/${list.size}",
                    ProgressType.Route.value
                )
                for (routePile in route.routePileList ?: emptyList()) {
                    for (routePileCoordinate in routePile.coordinates ?: emptyList()) {
                        // Skips the coordinate when either point cannot be built, since both are
                        // needed for the bearing and the bounding box.
                        val point1 = routePileCoordinate.toMapboxPoint() ?: continue
                        val point2 = routePileCoordinate.toDimMapboxPoint() ?: continue
                        val bearing = TurfMeasurement.bearing(point1, point2)
                        val pileFormatter = DataCenter.pileFormatter(
                            coordinate = routePileCoordinate,
                            route = route
                        ) ?: continue
                        val geom = toFlatBuffer(
                            coordinate = routePileCoordinate,
                            text = pileFormatter.second,
                            showProperty = pileFormatter.first,
                            bearing = bearing
                        ) ?: continue
                        val minX = min(point1.longitude(), point2.longitude())
                        val maxX = max(point1.longitude(), point2.longitude())
                        val minY = min(point1.latitude(), point2.latitude())
                        val maxY = max(point1.latitude(), point2.latitude())

                        val values = ContentValues()
                        // Ids continue from the last id the table reports, incremented before each
                        // insert so none repeats within this pass.
                        fid++
                        values.put("id", fid)
                        values.put("minX", minX)
                        values.put("minY", minY)
                        values.put("maxX", maxX)
                        values.put("maxY", maxY)
                        values.put("geometry", geom)
                        values.put("layerId", route.id)
                        // insertOrThrow throws on a failed insert instead of returning -1, so a
                        // bad row does not pass silently.
                        db.insertOrThrow(tableName, null, values)
                    }
                }
                QMUITipUtils.addProgress(progressMax.toInt())
            }
            true
        }, { ex ->
            if (ex != null) {
                UMException.report("桩号转换异常", ex, prjId)
                println("桩号转换异常: $ex")
                Bugly.report("桩号转换异常", ex, prjId)
                QMUITipUtils.changeMessage(
                    "路线数据转换异常",
                    ProgressType.Route.value
                )
            } else {
                println("========桩号转换完成：${(System.currentTimeMillis() - start) / 1000.0}s===========")
                QMUITipUtils.removeMessage(
                    key = ProgressType.Route.value,
                    afterDelay = 2.0,
                    tip = "路线桩号数据转换完成"
                )
            }
        })
    }
}
