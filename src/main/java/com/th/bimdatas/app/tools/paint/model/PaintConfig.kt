package com.th.bimdatas.app.tools.paint.model

import androidx.core.content.ContextCompat
import com.th.bimdatas.R
import com.th.bimdatas.THApplication
import ja.burhanrashid52.photoeditor.shape.ShapeType

/**
 * The defaults match the first entry of the default palette: position 0 pairs with main_color. If
 * either is changed, both must change together.
 */
data class PaintConfig(
    var colorAdapterPosition: Int = 0,
    var color: Int = ContextCompat.getColor(
        THApplication.context,
        R.color.main_color
    ),
    var type: ShapeType = ShapeType.Brush,
    var size: Int = 5,
    var opacity: Int = 100
)
