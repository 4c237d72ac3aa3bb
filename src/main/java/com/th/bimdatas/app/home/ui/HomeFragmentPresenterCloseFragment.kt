/*
 * Closing the form hides the fragment container and brings back all home actions.
 */
package com.th.bimdatas.app.home.ui

internal class HomeFragmentPresenterCloseFragment(private val presenter: HomeFragmentPresenter) :
    () -> Unit {
    override operator fun invoke() {
        presenter.viewDelegate.hideFragment {}
        presenter.showAllHomeAction()
    }
}
