/*
 * A view click handler that holds the presenter and, on each tap, extends the presenter's shared
 * sketch.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

/***
 * 地图绘制 - 追加
 */
class HomeFragmentPresenterBottomTabsAddClick(private val presenter: HomeFragmentPresenter): (View)-> Unit {
    override fun invoke(it: View) {
        // Adds to the current sketch through sketchEvent.
        presenter.sketchEvent.addition()
    }
}
