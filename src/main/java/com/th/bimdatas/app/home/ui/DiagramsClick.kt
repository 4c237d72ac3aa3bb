/*
 * Click handler that opens the diagrams module's fragment through the presenter.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

internal class DiagramsClick(private val presenter: HomeFragmentPresenter) : (View) -> Unit {
    override fun invoke(view: View) {
        presenter.diagramsModule.startFragment()
    }
}
