/*
 * Handles the toolbar's complete button: it slides the bottom tabs out, then either ends a
 * measurement or hands off to a delayed snapshot. State is shared through presenter.sketchedMode,
 * which is read before the branch and reset to DRAW after it. The snapshot branch continues in
 * HomeFragmentPresenterBottomTabsCompleteDelay, which closes the sketch, captures the map and
 * passes the image on for cropping.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideOut
import kotlinx.coroutines.launch

/***
 * 收起底部工具栏，测量模式下关闭绘制，其他模式截图
 */
class HomeFragmentPresenterBottomTabsCompleteClick(private val presenter: HomeFragmentPresenter, private val line: ImageView, private val snapshot: TextView): (View)-> Unit {
    override fun invoke(it: View) {
        // In snapshot mode a failed check() leaves the toolbar open and the mode unchanged.
        if (presenter.sketchedMode == SketchedMode.SNAPSHOT && !presenter.sketchEvent.check()) return
        // The toolbar slides out in both the measure branch and the snapshot branch.
        presenter.viewDelegate.mBinding.hmBottomTabs.root.le_slideOut(QMUIDirection.TOP_TO_BOTTOM)
        // Measure mode ends with no snapshot: close the sketch, hide the line view and restore the
        // home actions.
        if (presenter.sketchedMode == SketchedMode.MEASURE){
            presenter.sketchEvent.close(presenter)
            line.visibility = View.GONE
            presenter.showAllHomeAction()
        }else{
            // The delay suspends, so it runs in a coroutine tied to the presenter's lifecycle.
            presenter.lifecycleScope.launch {
                HomeFragmentPresenterBottomTabsCompleteDelay(presenter,snapshot).run()
            }
        }
        // The mode goes back to DRAW at once, before the launched snapshot completes.
        presenter.sketchedMode = SketchedMode.DRAW
    }
}
