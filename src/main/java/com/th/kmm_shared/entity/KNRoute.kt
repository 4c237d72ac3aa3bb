/*
 * Route record of a project, with optional stage, geometry, line and structure lists.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * Missing isHidden or routeLandUseLineList decode to their defaults.
 */
@Serializable
data class KNRoute(

    val id: String,
    val modelName: String?,
    val prjId: String,
    val prjStageId: String?,
    val route: RouteX?,
    val routeGroundLineList: List<RouteGroundLine>?,
    var routeLandUseLineList: List<RouteGroundLine>? = null,
    val routeStructList: List<RouteStruct>?,

    var isHidden: Boolean = false
)
