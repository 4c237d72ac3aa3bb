/*
 * Callback for the route list closing. It runs the same two steps that RouteListToggleAction runs
 * when it is toggled off.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.routeList.ui.RouteListContentView

class RouteListCloseAction(
    private val presenter: HomeFragmentPresenter
) : (RouteListContentView) -> Unit{
    /**
     * When the route list closes on its own, this keeps the route button in step with it.
     */
    override fun invoke(v: RouteListContentView) {
        this.presenter.viewDelegate.mBinding.hmRoute.isSelected = false
        this.presenter.showAllHomeAction()
    }
}
