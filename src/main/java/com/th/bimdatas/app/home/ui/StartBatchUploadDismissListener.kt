/*
 * Dialog button listener that only dismisses the dialog, doing nothing when the dialog is null.
 */
package com.th.bimdatas.app.home.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object StartBatchUploadDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog?.dismiss()
    }

}
