/*
 * Row click handler for bridge rows that passes the whole row to presenter.setupClickBlock tagged
 * AreaType.BRIDGE; the culvert handler does the same with AreaType.CULVERT.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage
import com.th.kmm_shared.entity.AreaType

/**
 * Bridge row click; ignored when the row has no struct or the struct is hidden.
 */
class HomeFragmentPresenterBridgeRowFormAction(private val presenter: HomeFragmentPresenter) : (RouteListPage, RouteListPageItem) -> Unit {

    /**
     * The page argument p1 is not used.
     */
    override fun invoke(p1: RouteListPage, it: RouteListPageItem) {
        val struct = it.struct
        // A null struct is treated the same as a hidden one.
        if (struct != null && !struct.isHidden) {
            presenter.setupClickBlock(AreaType.BRIDGE, it)
        }
    }


}
