/*
 * Handles a tap on a selection row by showing a single-choice dialog listing the names in the
 * node's controlDataList. Choosing "其他" opens a free-text dialog through the presenter with a
 * SelectRowCallback. Any other choice is written both to the button value and to the node's value.
 */
package com.th.bimdatas.app.forms.ui

import android.widget.Toast
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.forms.parser.Form

class SelectRowLambda(
    private val node: Form,
    private val presenter: FormsPresenter,
    private val title: String,
    private val button: FormRowButton1
) :
    Function1<FormRowButton1, Unit> {

    override fun invoke(it: FormRowButton1) {
        val items = node.node.controlDataList?.map { it.name }?.toTypedArray()
        // A null or empty list shows a "无数据" toast and opens no dialog.
        if (items == null || items.isEmpty()) {
            Toast.makeText(presenter.context, "无数据", Toast.LENGTH_SHORT).show()
            return
        }
        QMUIDialog.CheckableDialogBuilder(presenter.context)
            .addItems(items) { dialog, index ->
                presenter.canPop = false
                if (items[index] == "其他") {
                    presenter.showEditTextDialog(title, SelectRowCallback(button, node))
                } else {
                    button.value = FRButtonValue(value = items[index])
                    // Mirrors the chosen text into the node so form data and button agree.
                    node.value.value = button.value?.value
                }
                dialog?.dismiss()
            }
            .show()
    }
}
