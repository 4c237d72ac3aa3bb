/*
 * Reloads areas for the visible bounds, closes the area filter panel and restores home actions.
 */
package com.th.bimdatas.app.home.ui

class ReloadAreaAction(
    private val presenter: HomeFragmentPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.areaModule.reloadVisibleBounds()
        presenter.viewDelegate.mFilterAreaPage.hideBehavior()
        presenter.showAllHomeAction()
    }
}
