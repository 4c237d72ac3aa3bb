// Stand-in for the Mapbox Maps SDK v11 (style colour helpers), a renderer that can't be had here;
// it draws nothing.
package com.mapbox.maps.extension.style.utils

import android.graphics.Color

object ColorUtils {
    /** An Android colour int as the style spec's "rgba(r, g, b, a)" string. */
    @JvmStatic
    fun colorToRgbaString(color: Int): String =
        "rgba(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)}, ${Color.alpha(color) / 255.0})"
}
