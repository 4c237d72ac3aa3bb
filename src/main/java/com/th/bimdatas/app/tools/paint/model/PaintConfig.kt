package com.th.bimdatas.app.tools.paint.model

import androidx.core.content.ContextCompat
import com.th.bimdatas.R
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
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
    @field:JsonAdapter(ShapeTypeAdapter::class)
    var type: ShapeType = ShapeType.Brush,
    var size: Int = 5,
    var opacity: Int = 100
)

/**
 * The config is stored as JSON (Preference). photoeditor's ShapeType is a sealed interface that
 * Gson can't rebuild, so the shape is stored by name.
 */
internal class ShapeTypeAdapter : TypeAdapter<ShapeType>() {
    private val types = mapOf(
        "BRUSH" to ShapeType.Brush,
        "LINE" to ShapeType.Line,
        "OVAL" to ShapeType.Oval,
        "RECTANGLE" to ShapeType.Rectangle,
    )

    override fun write(out: JsonWriter, value: ShapeType) {
        out.value(types.entries.first { it.value == value }.key)
    }

    override fun read(reader: JsonReader): ShapeType? = types[reader.nextString()]
}
