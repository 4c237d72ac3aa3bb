/*
 * Predicate over (gid, geometry) pairs, true when the pair's first element equals gid.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Geometry

class CircleGidMatcherB(private val gid: String): Function1<Pair<String, Geometry>, Boolean> {
    override fun invoke(it: Pair<String, Geometry>): Boolean {
        return it.first == gid
    }
}
