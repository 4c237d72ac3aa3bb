/*
 * Click handler that forwards a view click to undo on the presenter's sketch event.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

internal class UndoSketchAction(private val presenter: HomeFragmentPresenter) :
    (View) -> Unit {
    override fun invoke(v: View) {
        presenter.sketchEvent.undo()
    }
}
