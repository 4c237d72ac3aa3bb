/*
 * Dialog button handler. Choice 0 saves the form tree and data, fires the upload callback, then
 * saves a backup. Any other choice fires the delete callback and pops the child screen, and the
 * dialog is dismissed in both cases.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData

//region PopTipDialogAction
internal class PopTipDialogAction(
    val rootForm: Form, val formData: FormData,
    val presenter: BaseFormsPresenter<*>
) : (QMUIDialog, Int) -> Unit {
    override fun invoke(d: QMUIDialog, i: Int) {
        if (i == 0) {
            rootForm.saveNodeValues()
            formData.saveNoBackup()
            //回调
            presenter.uploadCompletionBlock?.invoke(presenter, formData)
            // The backup is written only after the upload callback has returned.
            formData.saveBackup()
        } else {
            presenter.deleteBlock?.invoke(presenter, formData)
            presenter.childPopBackStack()
        }
        d.dismiss()
    }
}
//endregion
