/*
 * Predicate over string pairs that is true when the second element equals the annotation's id; the
 * first element is ignored.
 */
package com.th.bimdatas.map.module

import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation

class PolylineIdMatcher(private val annotation: PolylineAnnotation): Function1<Pair<String, String>, Boolean> {
    override fun invoke(it: Pair<String, String>): Boolean {
        return annotation.id == it.second
    }
}
