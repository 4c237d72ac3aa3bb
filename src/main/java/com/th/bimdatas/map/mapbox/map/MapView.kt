/*
 * Extends the Mapbox map view so owning code can react when its window gains or loses focus; the
 * shorter constructors chain down, passing null attributes and a zero default style.
 */
package com.th.bimdatas.map.mapbox.map

import android.content.Context
import android.util.AttributeSet

class MapView : com.mapbox.maps.MapView {

    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Left null, focus changes reach only the base view.
     */
    var onWindowFocusChangedBlock: ((Boolean) -> Unit)? = null

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        onWindowFocusChangedBlock?.invoke(hasWindowFocus)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
