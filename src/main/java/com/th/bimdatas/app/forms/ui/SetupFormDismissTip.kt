/*
 * Dismisses the given tip dialog; it is suspend but never suspends.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

internal suspend fun setupFormDismissTip(tip: QMUITipDialog) {
    tip.dismiss()
}
