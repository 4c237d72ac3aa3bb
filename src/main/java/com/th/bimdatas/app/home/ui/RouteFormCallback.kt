/*
 * Closes a route form by hiding the hosting fragment and popping the child back stack. It then
 * shows either the route list or the home actions, depending on isDoubleClick, clears the clicked
 * route and puts the presenter back in Map state.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.FormInfo1Presenter
import com.th.bimdatas.map.module.RouteModule

class RouteFormCallback(
    private val presenter: HomeFragmentPresenter,
    private val isDoubleClick: Boolean
) : (FormInfo1Presenter) -> Unit {

    override fun invoke(it: FormInfo1Presenter) {
        (presenter.viewDelegate as HomeDelegate).hideFragment {
            presenter.childFragmentManager.popBackStack()
        }
        if (isDoubleClick) {
            presenter.viewDelegate.showRouteList()
        } else
            presenter.showAllHomeAction()

        presenter.routeModule.flyIdentity()
        RouteModule.clickRoute = null
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
