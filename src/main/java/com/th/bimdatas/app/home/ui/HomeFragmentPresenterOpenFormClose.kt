/*
 * Runs when the forms screen closes. It hides the form container, shows the home actions, flies
 * the area module back with flyIdentity and clears annotations. Only then does it return the
 * presenter state to Map.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter
import com.th.bimdatas.map.module.BaseMapModule

/**
 * Close handler for the forms screen; returns the home view to map mode.
 */
class HomeFragmentPresenterOpenFormClose(private val presenter: HomeFragmentPresenter) : (PFormsPresenter) -> Unit {
    override fun invoke(p1: PFormsPresenter) {
        (presenter.viewDelegate as HomeDelegate).hideFragment(HomeFragmentPresenterOpenFormHideDone)
        presenter.showAllHomeAction()
        (presenter.areaModule as BaseMapModule).flyIdentity()
        // Annotations are cleared after the fly so none remain from the closed form.
        presenter.areaModule.clearAnnotation()
        // State is set last, once the view and map have been reset.
        presenter.mHomePresenterState =
            HomeFragmentPresenter.HomePresenterState.Map
    }

}
