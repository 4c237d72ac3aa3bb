/*
 * Handles the tip dialog's choice. Index 0 saves the form and runs the upload block, while any
 * other index runs the delete block and pops the page. The dialog is dismissed either way.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class PopTipDialogClick(private val presenter: FormsPresenter) : (QMUIDialog, Int) -> Unit {
    override fun invoke(dialog: QMUIDialog, which: Int) {
        if (which == 0) { //保存
            // Node values are written and saveNoBackup runs before the upload block sees formData,
            // and saveBackup runs only after it.
            presenter.rootForm.saveNodeValues()
            presenter.formData.saveNoBackup()
            presenter.uploadCompletionBlock?.invoke(presenter, presenter.formData)
            presenter.formData.saveBackup()
        } else {
            presenter.deleteBlock?.invoke(presenter, presenter.formData)
            presenter.popBackStack()
        }
        dialog.dismiss()
    }
}
