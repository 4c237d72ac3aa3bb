/*
 * A view click handler, holding only the presenter, that moves the shared sketch one step forward
 * in its history.
 */
package com.th.bimdatas.app.home.ui

import android.view.View

/***
 * 地图绘制 - 恢复
 */
class HomeFragmentPresenterBottomTabsRedoClick(private val presenter: HomeFragmentPresenter): (View)-> Unit {
    override fun invoke(it: View) {
        // Reapplies the last undone sketch step.
        presenter.sketchEvent.redo()
    }
}
