/*
 * Closes the type-tree form by hiding the form fragment, restoring the home actions, resetting the
 * map view and its annotations, and returning the presenter to Map state.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter

internal class ShowTypeTreeCloseAction(
    private val homePresenter: HomeFragmentPresenter
) : (PFormsPresenter) -> Unit {

    override fun invoke(it: PFormsPresenter) {
        homePresenter.viewDelegate.hideFragment(EmptyTypeTreeClickAction)
        homePresenter.showAllHomeAction()
        homePresenter.areaModule.flyIdentity()
        homePresenter.areaModule.clearAnnotation()
        homePresenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
