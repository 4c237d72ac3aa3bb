/*
 * Serializable route settings: the three strings may be null, and showOnly defaults to 0 when
 * omitted.
 */
package com.th.kmm_shared.entity

import kotlinx.serialization.Serializable

@Serializable
data class RouteCfg(
    val color: String?,
    val lineWeight: String?,
    val milePrefix: String?,
    val showOnly: Int = 0
)
