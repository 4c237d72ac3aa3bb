/*
 * Draws a bubble level. setAngle stores roll and pitch in degrees and invalidates the view, and
 * onDraw paints a white rim with a green bubble offset from the centre in proportion to those
 * angles.
 */
package com.th.bimdatas.app.tools.compass.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Bubble level of the compass screen: the bubble leaves the centre as the device tilts, by roll
 * along x and pitch along y, and reaches the rim at 90 degrees.
 */
class LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var roll = 0f
    private var pitch = 0f

    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.WHITE
    }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN }

    fun setAngle(roll: Float, pitch: Float) {
        this.roll = roll
        this.pitch = pitch
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The rim is inset by its stroke width so it isn't clipped. The bubble is a quarter of the
        // rim radius, and its centre may travel radius minus bubble, which keeps it inside the
        // rim.
        val radius = min(cx, cy) - rimPaint.strokeWidth
        val bubble = radius / 4
        val range = radius - bubble
        canvas.drawCircle(cx, cy, radius, rimPaint)
        // Example: in a 200x200 view, radius is 97, bubble 24.25 and range 72.75. A roll of 45
        // moves the bubble 36.4 px to the right. Angles beyond ±90 are clamped, so the bubble
        // stops at the rim.
        canvas.drawCircle(
            cx + roll.coerceIn(-90f, 90f) / 90f * range,
            cy + pitch.coerceIn(-90f, 90f) / 90f * range,
            bubble,
            bubblePaint
        )
    }
}
