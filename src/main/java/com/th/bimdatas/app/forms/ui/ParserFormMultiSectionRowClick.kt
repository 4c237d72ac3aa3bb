/*
 * Reopens an existing child of a multi section by turning the clicked table row's adapter position
 * into a row index and pushing a Form built from that index.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSectionMulti
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData

class ParserFormMultiSectionRowClick(
    private val presenter: FormsPresenter,
    private val section: FormSectionMulti,
    private val parentForm: Form,
    private val formData: FormData
) : (FormRowTableRow) -> Unit {
    override fun invoke(p1: FormRowTableRow) {
        val index =
            presenter.viewDelegate.mAdapter.getItemPosition(section)
        // The first row sits two positions after the section, so a section at 3 with the clicked
        // row at 5 gives 5 - 1 - 3 - 1 = 0.
        val rowIndex =
            presenter.viewDelegate.mAdapter.getItemPosition(p1) - 1 - index - 1

        val childForm = Form(parentForm.node, formData, rowIndex)

        presenter.pushMultiForm(childForm, formData, p1)
    }
}
