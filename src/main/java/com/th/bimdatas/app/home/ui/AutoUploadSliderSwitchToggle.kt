/*
 * A stateless drawer-row click handler; toggle() changes the checked state, which fires the
 * switch's OnCheckedChangeListener.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

/**
 * Same as the other toggle: the tap flips the row's switch.
 */
internal object AutoUploadSliderSwitchToggle : ((QMUICommonListItemView)->Unit) {
    override fun invoke(it: QMUICommonListItemView) {

        it.switch.toggle()
    }
}
