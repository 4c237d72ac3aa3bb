/*
 * Room entity for one route in a project; the key pairs id with prjId, so the same route id can
 * appear once per project. Its object and list fields go through RouteConverter.
 */
package com.th.bimdatas.datacenter.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.th.kmm_shared.entity.RouteGroundLine
import com.th.kmm_shared.entity.RoutePile
import com.th.kmm_shared.entity.RouteStruct
import com.th.kmm_shared.entity.RouteX

// 线路
@Entity(tableName = "Route", primaryKeys = ["id", "prjId"])
@TypeConverters(RouteConverter::class)
data class Route(
    val id: String,
    val modelName: String?,
    val prjId: String,
    val prjStageId: String?,
    val route: RouteX?,
    val routeGroundLineList: List<RouteGroundLine>?,
    var routeLandUseLineList: List<RouteGroundLine>? = null,
    val routeStructList: List<RouteStruct>?,
    var isHidden: Boolean = false,
) {

    /**
     * Not stored in the table, so it stays null after a load until code sets it.
     */
    @Ignore
    var routePileList: List<RoutePile>? = null
}
