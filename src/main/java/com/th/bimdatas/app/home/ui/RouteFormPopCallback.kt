package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter

class RouteFormPopCallback(
    private val presenter: HomeFragmentPresenter
) : (PFormsPresenter) -> Unit {

    /**
     * Hides the container, pops the form off the child back stack and puts the presenter back in
     * Map state.
     */
    override fun invoke(it: PFormsPresenter) {
        presenter.viewDelegate.hideFragment { presenter.childFragmentManager.popBackStack() }
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
