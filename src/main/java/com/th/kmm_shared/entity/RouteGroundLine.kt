/*
 * Serializable ground line for a route; its coordinate list may be null.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class RouteGroundLine(val coordinates: List<Coordinate>?)
