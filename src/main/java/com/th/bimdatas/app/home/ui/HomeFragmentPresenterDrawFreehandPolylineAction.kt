/*
 * Freehand polyline tool button: a tap that setupSelectedDraw accepts reloads the presenter's
 * sketch for freehand polylines and does not touch sketchEvent.mode.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.th.bimdatas.map.mapbox.SketchMode
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterDrawFreehandPolylineAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<View, Unit> {


  override fun invoke(it: View) {
    if (!presenter.setupSelectedDraw(it)) return
    // Same guard as the other drawing buttons; only the sketch mode passed here differs.
    presenter.sketchEvent.reload(SketchMode.FreehandPolyline, presenter)
  }
}
