/*
 * Serializable group of area points under a number, keeping the points in list order.
 */
package com.th.bimdatas.app.upload.model

import kotlinx.serialization.Serializable

@Serializable
data class AreaSplashes (val number: String, val points: List<AreaPoint>)
