/*
 * Click handler that starts the upload screen in the container. It wires task clicks back to the
 * home presenter, so the form data of a chosen task can be opened from home.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.th.bimdatas.app.upload.ui.UploadPresenter

/**
 * Opens the upload screen for the current project.
 */
class HomeFragmentPresenterUploadAction(private val presenter: HomeFragmentPresenter) : (View) -> Unit {
    override fun invoke(it: View) {
        // Set on the companion before construction so the new UploadPresenter sees this project.
        UploadPresenter.prjItem = presenter.prjItem
        val view = UploadPresenter()
        // The presenter and the upload screen are both passed so the handler can act on either.
        view.clickBlock = HomeFragmentPresenterUploadTaskClick(presenter, view)
        // As in the add-feature picker, the container view is prepared before the fragment is
        // started.
        presenter.setupContainerView()
        presenter.startFragment(view)
    }

}
