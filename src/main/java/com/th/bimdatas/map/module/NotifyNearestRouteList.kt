/*
 * Passes the module's sorted routes to the callback, or an empty list when there are none.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.db.Route

fun RouteModule.notifyNearestRouteList(completion: (List<Route>) -> Unit) {
    completion.invoke(this.sortedRouteList ?: emptyList())
}
