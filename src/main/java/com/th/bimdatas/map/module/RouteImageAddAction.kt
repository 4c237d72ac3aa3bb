/*
 * Adds the bitmap as a style image named by the route id; the returned Expected holds an error
 * string when adding fails.
 */
package com.th.bimdatas.map.module

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.Style
import com.th.bimdatas.datacenter.db.Route

internal suspend fun Style.addRouteImage(route: Route, bitmap: Bitmap): Expected<String, None> {
    return addImage(route.id, bitmap)
}
