/*
 * Click handler for the freehand polygon tool; setupSelectedDraw, given the tapped view, decides
 * whether the tool starts.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import com.th.bimdatas.map.mapbox.SketchMode

/***
 * 地图自由绘制
 */
class HomeFragmentPresenterBottomTabsFreehandPolygonClick(private val presenter: HomeFragmentPresenter): (View)-> Unit {
    override fun invoke(it: View) {
        // Only when setupSelectedDraw returns true are the mode copied and a freehand polygon
        // sketch reloaded.
        if (presenter.setupSelectedDraw(it)){
            presenter.sketchEvent.apply {
                // mode is set before reload is called, so sketchEvent already holds the
                // presenter's current sketchedMode when it reloads.
                mode = presenter.sketchedMode
                reload(SketchMode.FreehandPolygon, presenter)
            }
        }

    }
}
