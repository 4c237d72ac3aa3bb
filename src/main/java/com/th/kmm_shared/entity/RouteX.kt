/*
 * Serializable route record with coordinates, name, config, extra properties, and an optional id
 * and mile range.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization may omit the last three fields when decoding, since they default to null.
 */
@Serializable
data class RouteX(
    var coordinates: List<Coordinate>?,
    val routeName: String?, val routeCfg: RouteCfg?,
    val extPropList: List<Prop>?,
    var routeId: String? = null,
    var startMile: Double? = null,
    var endMile: Double? = null
)
