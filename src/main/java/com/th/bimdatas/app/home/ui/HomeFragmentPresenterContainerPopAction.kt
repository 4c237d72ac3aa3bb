/*
 * Back action for the content container. popBackStack only queues the pop, so the home actions are
 * shown before the fragment has actually left.
 */
package com.th.bimdatas.app.home.ui

/**
 * Pops the top container entry, then restores the home actions.
 */
class HomeFragmentPresenterContainerPopAction(private val presenter: HomeFragmentPresenter) : () -> Unit {
    override fun invoke() {
        presenter.containerFragmentManager.popBackStack()
        presenter.showAllHomeAction()
    }

}
