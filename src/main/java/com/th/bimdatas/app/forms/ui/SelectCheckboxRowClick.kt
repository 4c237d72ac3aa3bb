/*
 * Shows a checkable dialog listing the node's control data names. Picking an entry sets canPop to
 * false, writes the name to both the captured button row and the form node's value, and closes the
 * dialog.
 */
package com.th.bimdatas.app.forms.ui

import android.widget.Toast
import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.th.bimdatas.app.forms.parser.Form

class SelectCheckboxRowClick(
    private val node: Form,
    private val presenter: FormsPresenter,
    private val button: FormRowButton1
) : (FormRowButton1) -> Unit {
    override fun invoke(p1: FormRowButton1) {
        // Null control data and an empty list both lead to the toast branch.
        val items = node.node.controlDataList?.map { it.name }?.toTypedArray()
        if (items != null && items.isNotEmpty()) {
            QMUIDialog.CheckableDialogBuilder(presenter.context)
                .addItems(items) { dialog, which ->
                    presenter.canPop =
                        false
                    // which is the tapped entry's index into items, so the stored value is that
                    // entry's name.
                    button.value =
                        FRButtonValue(
                            value = items[which]
                        )
                    node.value.value = button.value?.value
                    dialog?.dismiss()
                }
                .show()
        } else {
            // Shows a short toast when there is nothing to choose.
            Toast.makeText(presenter.context, "无数据", Toast.LENGTH_SHORT).show()
        }
    }
}
