/*
 * Restarts a DTGroupModule for a chosen group id and its two lists of id–geometry pairs.
 */
package com.th.bimdatas.map.module

import com.mapbox.geojson.Geometry

internal class ShowListItemTapCallback(private val module: DTGroupModule) : (String, List<Pair<String, Geometry>>, List<Pair<String, Geometry>>) -> Unit {

    override fun invoke(groupId: String, dtGeometries: List<Pair<String, Geometry>>, invGeometries: List<Pair<String, Geometry>>) {
        // Throws if no project is set on the module when a group entry is picked from the list.
        val item = module.prj!!
        // The module is passed both as the receiver and as an argument, together with its own
        // completion.
        module.restart(groupId, item, dtGeometries, invGeometries, module, true, module.completion)
    }

}
