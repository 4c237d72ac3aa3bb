/*
 * Measures, lays out and draws a view into a new ARGB_8888 bitmap, in that order.
 */
package com.th.bimdatas.map.module

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Renders a view that is not on screen into a bitmap (a map image for a symbol layer).
 */
object SymbolGenerator {
    fun generate(view: View): Bitmap {
        // UNSPECIFIED lets the view report its natural size; a view that measures zero wide or
        // high makes createBitmap throw.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        val width = view.measuredWidth
        val height = view.measuredHeight
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
