/*
 * Serializable route record with nullable coordinates, mileage distance, id, and create, update
 * and delete fields.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each must be passed, though any may be null.
 */
@Serializable
data class RoutePile (
    val coordinates: List<Coordinate>?,
    val createBy: String?,
    val createTime: String?,
    val deleteFlag: String?,
    val id: String?,
    val mileDistance: Double?,
    val updateBy: String?,
    val updateTime: String?
)
