/*
 * Keeps (id, geometry) pairs whose id equals some objId in the group's dtInfo list.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Geometry
import com.th.bimdatas.db.wcdb.app.entity.DTGroupInfo

class DTGroupInfoFilter(private val info: DTGroupInfo): Function1<Pair<String, Geometry>, Boolean> {
    override fun invoke(it: Pair<String, Geometry>): Boolean {
        // A null dtInfo becomes an empty list, so nothing matches.
        return info.dtInfo.orEmpty().map { dt -> dt.objId }.contains(it.first)
    }
}
