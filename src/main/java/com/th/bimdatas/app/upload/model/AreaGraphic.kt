/*
 * Serializable shape: an integer sketch-mode code, defaulting to SketchMode.Unset.value, plus its
 * points.
 */
package com.th.bimdatas.app.upload.model

import com.th.bimdatas.map.mapbox.SketchMode
import kotlinx.serialization.Serializable

@Serializable
data class AreaGraphic(
    val graphicModel: Int = SketchMode.Unset.value,
    val points: List<AreaPoint>,
)
