/*
 * Closes the type tree view by hiding the fragment container and showing the home actions again.
 */
package com.th.bimdatas.app.home.ui

internal class TypeTreeCloseAction(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {

    override fun invoke() {
        (presenter.viewDelegate as HomeDelegate).hideFragment {
        }
        presenter.showAllHomeAction()
    }
}
