/*
 * Click handler for the route button. It flips the button's selected state and uses the new state
 * to show the route list and hide the home actions, or the reverse.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

class RouteListToggleAction(
    private val presenter: HomeFragmentPresenter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The selection state decides whether the route list is shown or hidden.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            this.presenter.viewDelegate.showRouteList()
            this.presenter.hiddenAllAction()
        } else {
            this.presenter.viewDelegate.hideRouteList()
            this.presenter.showAllHomeAction()
        }
    }
}
