/*
 * Forwards a tap on a list item to presenter.showColorPickerDialog; the tapped view itself is
 * ignored.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

internal class ColorPickerClickAction(
    private val presenter: HomeFragmentPresenter
) : (QMUICommonListItemView) -> Unit {

    override fun invoke(it: QMUICommonListItemView) {
        presenter.showColorPickerDialog()
    }
}
