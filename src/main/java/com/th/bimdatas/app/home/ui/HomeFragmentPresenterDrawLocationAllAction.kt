/*
 * Click handler that asks the presenter's location manager to relocate; when there is no location
 * manager, the tap does nothing.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterDrawLocationAllAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<View, Unit> {


  override fun invoke(it: View) {
    // Unlike the location button, this skips the GPS check and the mode change.
    presenter.locationManager?.relocation()
  }
}
