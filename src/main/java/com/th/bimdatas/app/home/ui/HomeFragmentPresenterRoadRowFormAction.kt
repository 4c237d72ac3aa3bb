/*
 * Click handler for a road row in the route list. A visible row goes to setupClickBlock as
 * AreaType.ROAD, which closes the route panel and opens the road's form.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage
import com.th.kmm_shared.entity.AreaType

/**
 * Road row click; rows whose item is hidden are ignored.
 */
class HomeFragmentPresenterRoadRowFormAction(private val presenter: HomeFragmentPresenter) : (RouteListPage, RouteListPageItem) -> Unit {
    override fun invoke(p1: RouteListPage, data: RouteListPageItem) {
        // Hidden state is read from the item itself here, not from its struct.
        if (!data.item.isHidden) {
            presenter.setupClickBlock(AreaType.ROAD, data)
        }
    }

}
