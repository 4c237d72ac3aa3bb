/*
 * One stateless object serves every row it is attached to, because it only flips the switch of the
 * row it receives.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

/**
 * Tapping the row flips its switch, which fires the switch's listener.
 */
internal object MapRotateSliderSwitchToggle : ((QMUICommonListItemView)->Unit) {
    override fun invoke(it: QMUICommonListItemView) {

        it.switch.toggle()
    }
}
