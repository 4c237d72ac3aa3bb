/*
 * Point tool button: setupSelectedDraw checks the tapped view, then the shared sketch is reloaded
 * for placing points and sketchEvent.mode is left as it was.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.th.bimdatas.map.mapbox.SketchMode
import kotlin.jvm.internal.Lambda

class HomeFragmentPresenterDrawPointAction(private val presenter: HomeFragmentPresenter) : Lambda<Unit>(1),
    Function1<View, Unit> {


  override fun invoke(it: View) {
    //画图
    if (!presenter.setupSelectedDraw(it)) return
    // Returns early when setupSelectedDraw rejects the tapped view, so the sketch mode is only
    // reloaded when it passes.
    presenter.sketchEvent.reload(SketchMode.Point, presenter)
  }
}
