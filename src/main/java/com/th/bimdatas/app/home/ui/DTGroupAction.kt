/*
 * A click handler that gives the home screen to the DTGroup module for the current project and
 * takes it back when the module exits.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

class DTGroupAction(
    private val presenter: HomeFragmentPresenter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The state is set before the actions are hidden and the module is entered.
        this.presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.DTGroup
        this.presenter.hiddenAllAction()
        // The callback restores the map state and home actions when the module is left, undoing
        // the two steps above.
        this.presenter.dtGroupModule.enterModule(this.presenter.prjItem, this.presenter) {
            this.presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
            // Hiding everything before showing the home actions leaves any draw actions hidden;
            // only the home set comes back.
            this.presenter.hiddenAllAction()
            this.presenter.showAllHomeAction()
            this.presenter
        }
    }
}
