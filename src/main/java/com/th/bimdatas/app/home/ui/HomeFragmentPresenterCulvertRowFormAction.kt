/*
 * Culvert row tap handler that forwards the tapped row to presenter.setupClickBlock under
 * AreaType.CULVERT, in the same way as the bridge handler.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage
import com.th.kmm_shared.entity.AreaType

/**
 * Culvert row click; skipped when the struct is missing or hidden.
 */
class HomeFragmentPresenterCulvertRowFormAction(private val presenter: HomeFragmentPresenter) : (RouteListPage, RouteListPageItem) -> Unit {
    /**
     * p1 is ignored; only the row data decides what happens.
     */
    override fun invoke(p1: RouteListPage, data: RouteListPageItem) {
        val struct = data.struct
        if (struct != null && !struct.isHidden) presenter.setupClickBlock(AreaType.CULVERT, data)
    }

}
