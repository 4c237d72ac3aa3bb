/*
 * A view click handler bound to one presenter that, on each tap, wipes whatever the shared sketch
 * holds.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

/***
 * 地图绘制 - 清除
 */
class HomeFragmentPresenterBottomTabsDeleteClick(private val presenter: HomeFragmentPresenter): (View)-> Unit {
    override fun invoke(it: View) {
        // Clears the current sketch through sketchEvent.
        presenter.sketchEvent.clear()
    }
}
