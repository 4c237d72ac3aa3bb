/*
 * A click handler whose only job is to pass the toolbar's undo tap to the presenter's shared
 * sketchEvent.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

/***
 * 地图绘制 - 撤销
 */
class HomeFragmentPresenterBottomTabsUndoClick(private val presenter: HomeFragmentPresenter): (View)-> Unit {
    override fun invoke(it: View) {
        // Steps the sketch back once through sketchEvent.
        presenter.sketchEvent.undo()
    }
}
