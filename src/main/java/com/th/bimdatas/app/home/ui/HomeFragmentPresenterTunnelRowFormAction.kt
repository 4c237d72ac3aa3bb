/*
 * Tunnel row click handler. Unlike the road handler, visibility is read from the struct, and a row
 * without a struct is ignored. Otherwise setupClickBlock opens the tunnel form as AreaType.TUNNEL.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.model.RouteListPageItem
import com.th.bimdatas.app.routeList.ui.RouteListPage
import com.th.kmm_shared.entity.AreaType

/**
 * Tunnel row click; acts only when the row's struct exists and is visible.
 */
class HomeFragmentPresenterTunnelRowFormAction(private val presenter: HomeFragmentPresenter) : (RouteListPage, RouteListPageItem) -> Unit {
    override fun invoke(p1: RouteListPage, data: RouteListPageItem) {
        val struct = data.struct
        if (struct != null && !struct.isHidden) {
            presenter.setupClickBlock(AreaType.TUNNEL, data)
        }
    }

}
