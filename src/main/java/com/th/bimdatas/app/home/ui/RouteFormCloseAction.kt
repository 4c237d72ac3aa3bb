/*
 * Closes the route form by hiding the fragment and popping it off the back stack. It then restores
 * the route list or the home actions, and finally resets the camera, the selected route and the
 * presenter state.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.FormInfoPresenter
import com.th.bimdatas.map.module.RouteModule

internal class RouteFormCloseAction(private val presenter : HomeFragmentPresenter, private val isDoubleClick: Boolean) : ((FormInfoPresenter) -> Unit) {
    override fun invoke(it: FormInfoPresenter) {

        presenter.viewDelegate.hideFragment {
            presenter.childFragmentManager.popBackStack()
        }
        // isDoubleClick is fixed when the action is built, so a given instance always restores the
        // same view.
        if (isDoubleClick){

            presenter.viewDelegate.showRouteList()
        }
        else{

            presenter.showAllHomeAction()
        }

        presenter.routeModule.flyIdentity()
        // Clears the shared selected route after the camera call, so no route stays selected.
        RouteModule.clickRoute = null
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
