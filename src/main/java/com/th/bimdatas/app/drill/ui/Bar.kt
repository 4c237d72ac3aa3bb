/*
 * Holds an integer value, rectangle edges and an optional color or drawable; only right cannot be
 * reassigned.
 */
package com.th.bimdatas.app.drill.ui

import android.graphics.drawable.Drawable

class Bar(
    var value: Int,
    var left: Float, var top: Float, val right: Float, var bottom: Float,
    var color: Int? = null,
    var drawable: Drawable? = null
) {

}
