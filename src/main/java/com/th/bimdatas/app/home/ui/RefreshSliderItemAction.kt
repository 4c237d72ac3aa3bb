/*
 * Slider menu action that shows a loading tip, reloads the visible area bounds and visible terrain
 * through the presenter's modules, then hides the tip.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.utils.QMUITipUtils

internal class RefreshSliderItemAction(private val presenter: HomeFragmentPresenter) :
    (QMUICommonListItemView) -> Unit {
    override fun invoke(it: QMUICommonListItemView) {
        QMUITipUtils.showLoadingTip(presenter.context, "刷新中...")
        presenter.areaModule.reloadVisibleBounds()
        presenter.terrainModule.reloadVisible()
        QMUITipUtils.dismiss()
    }
}
