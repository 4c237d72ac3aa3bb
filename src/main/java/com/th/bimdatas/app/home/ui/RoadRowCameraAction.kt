/*
 * Row click handler for the route list. It receives the page and the clicked row, and asks the
 * presenter's routeModule to move the camera to that row's route.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage

class RoadRowCameraAction(
    private val presenter: HomeFragmentPresenter
) : (RouteListPage, RouteListPageItem) -> Unit {
    override fun invoke(
            page: RouteListPage,
            item: RouteListPageItem
    ) {
        // Hidden routes are skipped, so the camera only moves to routes that are visible on the
        // map.
        if (!item.item.isHidden) {
            this.presenter.routeModule.cameraRoute(
                item.item,
                true
            )
        }
    }
}
