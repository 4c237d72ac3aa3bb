/*
 * Culvert list row action that moves the map camera to the row's struct by calling
 * routeModule.cameraRouteStruct with the row item, the struct and true.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage

/**
 * Camera action for a visible struct; null or hidden structs are skipped.
 */
class HomeFragmentPresenterCulvertRowCameraAction(private val presenter: HomeFragmentPresenter) : (RouteListPage, RouteListPageItem) -> Unit {
    /**
     * The page argument p1 is not used.
     */
    override fun invoke(p1: RouteListPage, data: RouteListPageItem) {
        val struct = data.struct
        if (struct != null && !struct.isHidden) {
            presenter.routeModule.cameraRouteStruct(data.item, struct, true)
        }
    }

}
