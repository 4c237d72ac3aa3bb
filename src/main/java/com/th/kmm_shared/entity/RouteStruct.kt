/*
 * Serializable route-structure record holding coordinates, audit fields, design config and action;
 * only isHidden and action can change after construction, and structType defaults to
 * AreaType.Undefined's rawValue.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, structType, isHidden and tplId may be missing from
 * input and take their defaults, while every other property must be present, even if null.
 */
@Serializable
data class RouteStruct(
    val coordinates: List<Coordinate>?,
    val createBy: String?,
    val createTime: String?,
    val deleteFlag: String?,
    val id: String?,
    val structName: String?,
    val structType: Int? = AreaType.Undefined.rawValue,
    val updateBy: String?,
    val updateTime: String?,
    var isHidden: Boolean  = false,
    val extPropList: List<Prop>?,
    val designCfg: RouteCfg?,
    var action: RouteAction?,
    val tplId: String? = null
)
