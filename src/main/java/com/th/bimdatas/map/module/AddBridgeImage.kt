/*
 * Registers a bridge nameplate bitmap in the style under the structure id, an underscore and the
 * bridge raw value, and returns the style's result.
 */
package com.th.bimdatas.map.module

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.Style
import com.th.kmm_shared.entity.AreaType
import com.th.kmm_shared.entity.RouteStruct

fun addBridgeImage(style: Style, struct: RouteStruct, bitmap: Bitmap): Expected<String, None> {
    return style.addImage(struct.id + "_" + AreaType.BRIDGE.rawValue, bitmap)
}
