/*
 * Serializable holder for three nullable distance values, kept as strings.
 */
package com.th.bimdatas.db.wcdb.app.entity

import kotlinx.serialization.Serializable

@Serializable
data class LzxDisData(
    val minDistance: String?,
    val distance: String?,
    val maxDistance: String?,
)
