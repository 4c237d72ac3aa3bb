/*
 * Closes the sketch or measure bottom tab bar: it ends the sketch event, slides the tabs out,
 * undoes the UI of whichever mode was active, then sets the presenter back to DRAW mode and the
 * Map state.
 */
package com.th.bimdatas.app.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDirection
import com.th.bimdatas.app.home.model.SketchedMode
import com.th.bimdatas.extension.le_slideOut

/**
 * 底部标签栏关闭按钮的点击事件处理器。
 * 处理草图模式和测量模式的关闭操作，并恢复地图状态。
 */
internal class BottomTabsCloseClick(
    private val presenter: HomeFragmentPresenter,
    private val line: ImageView,
    private val snapshot: TextView
) : (View) -> Unit {

    override fun invoke(it: View) {
        presenter.sketchEvent.close(presenter)
        presenter.viewDelegate.mBinding.hmBottomTabs.root.le_slideOut(QMUIDirection.TOP_TO_BOTTOM)
        // 根据当前模式执行相应的关闭操作
        if (presenter.sketchedMode == SketchedMode.MEASURE) {
            // 测量模式关闭处理
            line.visibility = View.GONE
            presenter.showAllHomeAction()
        } else {
            // 草图模式关闭处理
            snapshot.visibility = View.GONE
            presenter.viewDelegate.showFragment(true)
        }
        // 重置为默认状态
        presenter.sketchedMode = SketchedMode.DRAW
        presenter.mHomePresenterState = HomeFragmentPresenter.HomePresenterState.Map
    }

}
