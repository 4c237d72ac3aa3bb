/*
 * Third step of the complete-button flow: on the main thread it hides the snapshot view, shows the
 * fragment again and asks sketchEvent for the polygon's pixel rings, passing a CompleteDraw
 * callback that holds the bitmap to crop.
 */
package com.th.bimdatas.app.home.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

/**
 * 隐藏截图控件，显示 fragment，获取绘制区域的像素坐标
 */
class HomeFragmentPresenterBottomTabsCompleteShow(private val snapshot: TextView, private val presenter: HomeFragmentPresenter, private val it: Bitmap) {
    /**
     * Changes view visibility, so it must run on the main thread.
     */
    fun run() {
        snapshot.visibility = View.GONE
        (presenter.viewDelegate as HomeDelegate).showFragment(true)
        // The pixel lookup starts only after the fragment is shown again and uses the bitmap
        // captured earlier.
        presenter.sketchEvent.getPolygonPixel(HomeFragmentPresenterBottomTabsCompleteDraw(presenter,it))
    }

}
