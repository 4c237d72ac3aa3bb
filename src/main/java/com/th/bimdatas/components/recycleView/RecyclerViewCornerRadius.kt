/*
 * Keeps the radii from setCornerRadius and applies them to the canvas each time the list draws.
 */
package com.th.bimdatas.components.recycleView

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/**
 * Rounds the corners of a RecyclerView: before its rows are drawn, the canvas is clipped to a
 * rectangle of the list's size with the given corner radii (px).
 */
class RecyclerViewCornerRadius(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    private val path = Path()
    private var radii = FloatArray(8)

    fun setCornerRadius(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        // Path.addRoundRect takes an x,y pair per corner, clockwise from top-left, so bottomRight
        // comes before bottomLeft. For example, (8, 8, 0, 0) gives [8,8,8,8,0,0,0,0], which rounds
        // only the top.
        radii = listOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it.toFloat() }.toFloatArray()
        recyclerView.invalidate()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The path is reused on every draw, so it is cleared first; otherwise earlier rectangles
        // would stay in it.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, parent.width.toFloat(), parent.height.toFloat()), radii, Path.Direction.CW)
        c.clipPath(path)
    }
}
