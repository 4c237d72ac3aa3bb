/*
 * Points the pile source at the new project before reloading its visible area, then turns
 * automatic route computing back on.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.db.wcdb.app.entity.PrjListItem

internal suspend fun RouteModule.reloadRouteModule(prj: PrjListItem) {
    routePileSource?.resetPrj(prj)
    routePileSource?.reloadVisibleBounds()
    autoComputeRoute = true
}
