/*
 * Tap handler for the local data button. It opens or closes the local data sheet and hides or
 * shows the home actions to match. The view's selected state is the only record of whether the
 * sheet is open.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

class LocalDataToggleAction(
    private val presenter: HomeFragmentPresenter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Toggles the selection, so the same button both opens and closes the local data sheet.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            this.presenter.viewDelegate.mLocalDataList.showBehavior()
            // The home actions are hidden while the sheet is open. LocalDataCloseAction and
            // LocalDataFlyAction show them again.
            this.presenter.hiddenAllAction()
            // The list reloads only when form data has changed since it was last shown, and the
            // flag is then cleared.
            if (this.presenter.isFormDataChanged) {
                this.presenter.isFormDataChanged = false
                this.presenter.viewDelegate.mLocalDataList.reload(
                    this.presenter.prjItem
                )
            }
        } else {
            this.presenter.viewDelegate.mLocalDataList.hideBehavior()
            this.presenter.showAllHomeAction()
        }
    }
}
