/*
 * Forwards a route tap to the optional routeClickBlock with the module itself, then stores rid
 * followed by pid as the shared clickRoute key, so the callback still sees the previous key.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.db.Route
import com.th.bimdatas.db.wcdb.app.entity.TypeTree
import com.th.kmm_shared.entity.RouteStruct

internal suspend fun RouteModule.handleMapClickedRoute(
    route: Route,
    struct: RouteStruct,
    type: TypeTree,
    rid: String,
    pid: String,
) {
    routeClickBlock?.invoke(this, route, struct, type)
    RouteModule.clickRoute = rid + pid
}
