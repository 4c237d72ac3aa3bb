/*
 * Click handler that switches the shared sketch to drawing polylines once setupSelectedDraw
 * accepts the tapped view.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.th.bimdatas.map.mapbox.SketchMode

/***
 * 地图绘制 - 折线
 */
class HomeFragmentPresenterBottomTabsLineClick(private val presenter: HomeFragmentPresenter): (View)-> Unit {
    override fun invoke(it: View) {
        // Only when setupSelectedDraw returns true are the mode copied and a polyline sketch
        // reloaded; otherwise the tap does nothing.
        if (presenter.setupSelectedDraw(it)){
            presenter.sketchEvent.apply {
                // This is set before the reload, so sketchEvent already holds the presenter's
                // current sketchedMode when the polyline sketch is reloaded.
                mode = presenter.sketchedMode
                reload(SketchMode.Polyline, presenter)
            }
        }
    }
}
