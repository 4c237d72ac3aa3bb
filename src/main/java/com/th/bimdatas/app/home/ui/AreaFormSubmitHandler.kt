/*
 * Takes the home screen back to Map state when an area form finishes, ignoring the forms presenter
 * it receives.
 */
package com.th.bimdatas.app.home.ui

import com.th.bimdatas.app.forms.ui.PFormsPresenter

class AreaFormSubmitHandler(
    private val presenter: HomeFragmentPresenter
) : ((PFormsPresenter) -> Unit) {

    override fun invoke(it: PFormsPresenter) {
        (presenter.viewDelegate as HomeDelegate).hideFragment() {}
        presenter.showAllHomeAction()
        presenter.areaModule.flyIdentity()
        presenter.areaModule.clearAnnotation()
        presenter.areaModule.clickForm = null
        presenter.mHomePresenterState =
            HomeFragmentPresenter.HomePresenterState.Map
    }
}
