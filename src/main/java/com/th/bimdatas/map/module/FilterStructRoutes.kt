/*
 * Sorts the routes into id lists of visible roads, bridges, tunnels and culverts in one pass. It
 * then passes the list or lists chosen by type to RouteModule. The lists are rebuilt on each call.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.db.Route
import com.th.kmm_shared.entity.AreaType

// Collects the ids of visible routes and structures and applies the filters for the given type (all when null).
internal class FilterStructRoutes(private val list: List<Route>?, private val type: AreaType?, private val module: RouteModule) {
    fun filter() {
        // Only an empty list stops here. A null list goes on, so the filters are still called with
        // empty lists.
        if (list?.isEmpty() == true) {
            return
        }
        val roads = mutableListOf<String>()
        val bridges = mutableListOf<String>()
        val tunnels = mutableListOf<String>()
        val culverts = mutableListOf<String>()
        for (route in list ?: emptyList()) {
            // A route whose route field is null is skipped together with all its structures.
            if (route.route == null) {
                continue
            }
            // A hidden route drops out of roads, but its visible structures are still collected.
            if (!route.isHidden) {
                roads.add(route.id)
            }
            val routeStructList = route.routeStructList ?: emptyList()
            for (struct in routeStructList) {
                if (struct.isHidden) {
                    continue
                }
                // A structure is left out when its id is null or its type matches none of the
                // three raw values.
                val structType = struct.structType
                if(structType == AreaType.BRIDGE.rawValue) {
                    struct.id?.let { bridges.add(it) }
                } else if(structType == AreaType.TUNNEL.rawValue) {
                    struct.id?.let { tunnels.add(it) }
                } else if(structType == AreaType.CULVERT.rawValue) {
                    struct.id?.let { culverts.add(it) }
                }
            }
        }
        val structs = mutableListOf<String>()
        structs.addAll(bridges)
        structs.addAll(tunnels)
        structs.addAll(culverts)
        // Example: route A is visible with bridge b1, route B is hidden with culvert c1. This
        // gives roads [A], bridges [b1], culverts [c1]. With type BRIDGE, only filterBridge([b1])
        // is called, and other types call nothing.
        when (type) {
            null -> {
                module.filterRoute(roads)
                module.filterBridge(bridges)
                module.filterTunnel(tunnels)
                module.filterCulvert(culverts)
            }
            AreaType.ROAD -> {
                module.filterRoute(roads)
            }
            AreaType.BRIDGE -> {
                module.filterBridge(bridges)
            }
            AreaType.TUNNEL -> {
                module.filterTunnel(tunnels)
            }
            AreaType.CULVERT -> {
                module.filterCulvert(culverts)
            }
            else -> {}
        }
    }
}
