/*
 * Callback run with the form presenter when a terrain form ends. It hides the fragment container,
 * restores the home actions and map view, clears areaModule.clickForm and returns the state to
 * Map; the passed presenter is unused.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter

internal class TerrainFormCallback(
    private val presenter: HomeFragmentPresenter
) : (PFormsPresenter) -> Unit {

    override fun invoke(it: PFormsPresenter) {
        (presenter.viewDelegate as HomeDelegate).hideFragment {
        }
        presenter.showAllHomeAction()
        presenter.areaModule.flyIdentity()
        presenter.areaModule.clearAnnotation()
        presenter.areaModule.clickForm = null
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }
}
