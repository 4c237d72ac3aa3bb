/*
 * Builds a click handler that ignores the clicked list item and starts the upgrade check using the
 * presenter's context.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.th.bimdatas.utils.UpdateUtils

/**
 * 软件更新
 */
internal class UpdateSliderItemAction(private val presenter: HomeFragmentPresenter) {
    fun initAction() = { _: QMUICommonListItemView ->
        UpdateUtils.checkUpgrade(presenter.requireContext())
    }
}
