/*
 * Forwards watermark visibility and content changes from WatermarkFragment straight to the
 * presenter's update methods, holding no state of its own.
 */
package com.th.bimdatas.app.tools.paint.ui

class WatermarkChangeListener(private val presenter: PaintPresenter): WatermarkFragment.OnWatermarkChangeListener {
    override fun onWatermarkVisibilityChanged(visible: Boolean) {
        presenter.updateWatermarkVisibility(visible)
    }

    override fun onWatermarkContentChanged() {
        presenter.updateWatermarkContent()
    }
}
