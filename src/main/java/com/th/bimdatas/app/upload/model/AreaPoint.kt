/*
 * Serializable coordinate whose elevation is text and may be absent, in which case it decodes as
 * null.
 */
package com.th.bimdatas.app.upload.model

import kotlinx.serialization.Serializable

@Serializable
data class AreaPoint(
    val latitude: Double,
    val longitude: Double,
    val elevation: String? = null
)
