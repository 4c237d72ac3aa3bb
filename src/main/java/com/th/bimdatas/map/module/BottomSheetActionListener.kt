/*
 * Dialog action handler: index 1 hides the bottom action bar and clears the module; any index
 * dismisses the dialog.
 */
package com.th.bimdatas.map.module

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class BottomSheetActionListener(private val module: DTGroupModule): Function2<QMUIDialog, Int, Unit> {
    override fun invoke(dialog: QMUIDialog, index: Int) {
        if (index == 1) {
            module.hidBottomActionBar()
            module.clear()
        }
        dialog.dismiss()
    }
}
