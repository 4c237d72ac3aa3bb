/*
 * Tear-down after a plain snapshot. It leaves the screen as the complete button's snapshot branch
 * does: the toolbar slid out, the snapshot view hidden, the fragment shown again and the mode set
 * to DRAW.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideOut

/***
 * 关闭截图模式
 */
class HomeFragmentPresenterBottomTabsSnapshotFinish(private val presenter: HomeFragmentPresenter, private val snapshot: TextView) {
    /**
     * Closes the sketch, hides the toolbar and snapshot view, shows the fragment and resets the
     * mode to DRAW; it touches views, so it runs on main.
     */
    fun run() {
        presenter.sketchEvent.close(presenter)
        presenter.viewDelegate.mBinding.hmBottomTabs.root.le_slideOut(QMUIDirection.TOP_TO_BOTTOM)
        snapshot.visibility = View.GONE
        (presenter.viewDelegate as HomeDelegate).showFragment(true)
        presenter.sketchedMode = SketchedMode.DRAW
    }
}
