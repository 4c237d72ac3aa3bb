/*
 * Describes one route action as a serializable data record, with mile values and audit fields all
 * kept as optional strings.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * Only designId, prjId and graphic have no defaults, so callers and decoded input must supply
 * them.
 */
@Serializable
data class RouteAction (
    var id : String? = null,

    val action : Int = RouteActionEnum.Undefined.rawValue,

    val designId : String,
    val prjId : String,
    val graphic : String,
    val mile : String? = null,
    val startMile : String? = null,
    val endMile : String? = null,
    val intersectMile : String? = null,

    val updateBy : String? = null,
    val updateTime : String? = null,

    val createTime : String? = null,
    val createBy : String? = null,


    var modified : Boolean = false, // 是否改动
)
