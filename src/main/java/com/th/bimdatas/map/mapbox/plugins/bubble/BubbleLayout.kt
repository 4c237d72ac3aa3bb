/*
 * A FrameLayout whose background setBubbleColor replaces with a solid rounded shape.
 */
package com.th.bimdatas.map.mapbox.plugins.bubble

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The nameplate bubble: its content on a rounded background of the bubble colour.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setBubbleColor(color: Int) {
        background = GradientDrawable().apply {
            // 4 dp in pixels; at density 2.0 the corners get an 8 px radius.
            cornerRadius = 4 * resources.displayMetrics.density
            setColor(color)
        }
    }
}
