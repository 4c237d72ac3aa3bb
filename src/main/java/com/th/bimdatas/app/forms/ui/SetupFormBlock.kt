/*
 * Prepares the presenter's form off the main thread, then finishes the UI on the main thread.
 * rootForm is rebuilt from rootNode, formData and historyFormData when json2formData returns true
 * or when this is an update; otherwise the existing rootForm is parsed. Parsing and pile
 * computation run before the tip is dismissed.
 */
package com.th.bimdatas.app.forms.ui

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.app.upload.utils.UploadTransformUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetupFormBlock(
    private val presenter: BaseFormsPresenter<*>,
    private val isUpdate: Boolean?,
    private val tip: QMUITipDialog
) {


    suspend fun run() {
        // A null isUpdate counts as false.
        var isUpdate = false
        this.isUpdate?.let {
            if (it) isUpdate = true
        }
        if (UploadTransformUtils.json2formData(presenter.formData)) {
            presenter.rootForm =
                Form(presenter.rootNode!!, presenter.formData!!, presenter.historyFormData)
        } else if (isUpdate) {
            presenter.rootForm =
                Form(presenter.rootNode!!, presenter.formData!!, presenter.historyFormData)
        }
        presenter.parserForm()
        presenter.computePile()
        // Only the tip dismissal and keyboard listener are moved to Main; the steps above run on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            tip.dismiss()
            presenter.keyboardListener()
        }
    }
}
