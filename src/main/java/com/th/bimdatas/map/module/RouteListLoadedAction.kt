/*
 * Closes any open QMUI tip, then runs the optional route-list-loaded callback.
 */
package com.th.bimdatas.map.module

import com.th.bimdatas.utils.QMUITipUtils

internal suspend fun RouteModule.notifyRouteListLoaded() {
    QMUITipUtils.dismiss()
    routeListLoadedBlock?.invoke()
}
