/*
 * Hands the route list unchanged to the module's colorCfg, which does the colouring.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.datacenter.db.Route

internal suspend fun RouteModule.colorRouteDatas(datas: List<Route>) {
    colorCfg(datas)
}
