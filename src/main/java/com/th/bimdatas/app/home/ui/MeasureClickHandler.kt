/*
 * Puts the home screen into measuring: hides other actions, sets measure mode, reloads the sketch
 * for the selected draw button, slides in the bottom tabs and records Measure state.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.ImageView
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.R
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideIn
import com.th.bimdatas.map.mapbox.SketchMode

class MeasureClickHandler(
    private val presenter: HomeFragmentPresenter
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        presenter.hiddenAllAction()
        presenter.sketchedMode = SketchedMode.MEASURE
        // With no selected draw button, or an id outside these three, the sketch is not reloaded.
        if (presenter.selectedDraw != null) {
            when (presenter.selectedDraw!!.id) {
                R.id.polygon -> {
                    // Each branch copies the measure mode onto the sketch event before reloading
                    // it with the matching sketch shape.
                    presenter.sketchEvent.mode = presenter.sketchedMode
                    presenter.sketchEvent.reload(SketchMode.Polygon, presenter)
                }
                R.id.line -> {
                    presenter.sketchEvent.mode = presenter.sketchedMode
                    presenter.sketchEvent.reload(SketchMode.Polyline, presenter)
                }
                R.id.freehand_polygon -> {
                    presenter.sketchEvent.mode = presenter.sketchedMode
                    presenter.sketchEvent.reload(SketchMode.FreehandPolygon, presenter)
                }
            }
        }
        // The line tool is forced visible; a missing view is skipped via the safe call.
        presenter.viewDelegate.mBinding.hmBottomTabs.root.findViewById<ImageView?>(R.id.line)
            ?.apply {
                visibility = View.VISIBLE
            }
        presenter.viewDelegate.mBinding.hmBottomTabs.root
            .le_slideIn(QMUIDirection.BOTTOM_TO_TOP)
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Measure
    }
}
