/*
 * Stores a route-list result on the module, then passes the same list to completion.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.db.Route

internal class RouteModuleComputeNearestRouteListCallback(
    private val completion: (
        List<Route>
    ) -> Unit,
    private val module: RouteModule,
) : Function1<List<Route>, Unit> {

    override fun invoke(routes: List<Route>) {
        // Only a non-empty list sets selectedRoute to its first route and replaces
        // sortedRouteList. An empty list leaves both unchanged. Completion runs after this step
        // either way.
        routes.firstOrNull()?.let {
            module.selectedRoute = it
            module.sortedRouteList = routes
        }
        completion(routes)
    }

}
