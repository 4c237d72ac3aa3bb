/*
 * Row action for the bridge list that moves the map camera to a row's struct through
 * routeModule.cameraRouteStruct, passing the row's item along with it.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage

/**
 * Camera action for a row; needs a struct that is present and visible.
 */
class HomeFragmentPresenterBridgeRowCameraAction(private val presenter: HomeFragmentPresenter) : (RouteListPage, RouteListPageItem) -> Unit {
    /**
     * p1, the page the row belongs to, is not read.
     */
    override fun invoke(p1: RouteListPage, data: RouteListPageItem) {
        val struct = data.struct
        if (struct != null && !struct.isHidden) {
            // The true flag is passed on every camera call in these handlers.
            presenter.routeModule.cameraRouteStruct(data.item, struct, true)
        }
    }

}
