/*
 * Serializable record of one field's value; the serializer for fieldValue must be registered
 * contextually at runtime, and the three ids default to null.
 */
package com.th.bimdatas.app.upload.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AreaProperty(
    val fieldId: String,
    @Contextual var fieldValue: Any?,
    val fileId: String? = null,
    val id: String? = null,
    val investigationId: String? = null
)
