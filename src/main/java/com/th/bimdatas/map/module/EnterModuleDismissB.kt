/*
 * Dialog action handler that closes the dialog whatever action index was chosen.
 */
package com.th.bimdatas.map.module

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object EnterModuleDismissB: Function2<QMUIDialog, Int, Unit> {
    override fun invoke(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
