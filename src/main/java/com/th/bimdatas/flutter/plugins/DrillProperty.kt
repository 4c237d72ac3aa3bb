/*
 * A plain record for one property of a media item, with every field a non-null String.
 */
package com.th.bimdatas.flutter.plugins

data class DrillProperty(
    val fieldId: String,
    val fieldName: String,
    val fieldValue: String,
    val fileId: String,
    val id: String,
    val investigationId: String,
    val unitName: String
)
