/*
 * Click handler that extends the shared sketch through sketchEvent.addition on every tap,
 * whichever view was tapped.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterDrawAdditionAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<View, Unit> {


  override fun invoke(it: View) {
    // This runs without the setupSelectedDraw check that the drawing buttons use.
    presenter.sketchEvent.addition()
  }
}
