/*
 * Opens a child forms screen for a new entry of a multi section. When that screen uploads, a
 * summary table row for the entry is inserted under the section in the parent list. The child gets
 * a fresh Form keyed by a random UUID without dashes and shares the parent's route module. Both
 * its upload and delete callbacks set canPop false on the parent. Clicking an inserted row reopens
 * that entry through pushMultiForm, with a FormReloadCallback on the original form.
 */
package com.th.bimdatas.app.forms.ui

import androidx.lifecycle.lifecycleScope
import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSectionMulti
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData
import java.util.UUID

class FormMultiSectionClick(
    private val form: Form,
    private val formData: FormData,
    private val presenter: BaseFormsPresenter<*>,
    private val multi: FormSectionMulti
) : (FormSectionMulti) -> Unit {

    /**
     * p1 is ignored; the section captured at construction is the one used.
     */
    override fun invoke(p1: FormSectionMulti) {
        val newForm = Form(
            form.node,
            formData,
            UUID.randomUUID().toString().replace("-", "")
        )
        val newPresenter = presenter.getFormsPresenter(newForm, formData)
        newPresenter.routeModule = presenter.routeModule
        newPresenter.uploadCompletionBlock = upload@ { self, save ->
            // 保存
            presenter.canPop = false
            val index = presenter.mAdapter.getItemPosition(multi)
            index.let { index ->
                if (index >= 0) {
                    var items = mutableListOf<String>()
                    // Titles come from visible items that are not delete-tagged or that hold a
                    // value. A null value becomes an empty string, so the columns stay aligned.
                    self.rootForm!!.items?.let {
                        for (item in it) {
                            if (!item.node.nodeHide) {
                                if (!item.node.deleteTag || item.hasValue()) {
                                    items.add(item.value.value ?: "")
                                }
                            }
                        }
                    }
                    val plateRow = FormRowTableRow(
                        titles = items,
                        number = self.rootForm!!.value.plateMultiIds?.size ?: 0
                    )
                    // For example, with the section at position 4 and the clicked row at 6, the
                    // index is 6 - (4 + 1) - 1 = 0. The extra minus one skips the subtitle row.
                    plateRow.onRowClickedBlock = row@{ row ->
                        val i = presenter.mAdapter.getItemPosition(row)
                        // 排除 小标题
                        val rowIndex = i - (presenter.mAdapter.getItemPosition(multi) + 1) - 1
                        val nextForm = Form(
                            this@FormMultiSectionClick.form.node,
                            save,
                            rowIndex
                        )
                        presenter.pushMultiForm(
                            nextForm,
                            save,
                            row,
                            FormReloadCallback(form)
                        )
                    }
                    // The row goes below the section and its existing entries. For example, a
                    // section at 4 with 2 ids inserts at 7.
                    presenter.mAdapter.addData(
                        index + 1 + (self.rootForm!!.value.plateMultiIds?.size ?: 0),
                        plateRow
                    )
                }
            }
            // 刷新确认按钮
            presenter.lifecycleScope.launchWhenResumed {
                // launchWhenResumed defers the refresh until the parent is resumed, which happens
                // after the pop below.
                presenter.refreshConfirmBtnStatus()
            }
            // pop
            self.childPopBackStack()
        }
        // Only the child's plate multi value is cleared here; no adapter row is removed.
        newPresenter.deleteBlock = {self, save ->
            presenter.canPop = false
            self.rootForm!!.deletePlateMultiNodeValue()
        }
        presenter.childStartFragment(newPresenter)
    }
}
