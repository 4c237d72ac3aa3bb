/*
 * Handles a save on a child multi-section page. It builds a table row from the child's visible
 * field values and inserts it under the section in the parent's adapter. The row gets a click
 * handler that reopens that child, and then the page pops back.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormRowTableRow
import com.le.form.entity.FormSectionMulti
import com.th.bimdatas.app.forms.parser.Form
import com.th.bimdatas.db.wcdb.app.entity.FormData

class ParserFormMultiSectionUploadCompletion(
    private val presenter: FormsPresenter,
    private val section: FormSectionMulti,
    private val parentForm: Form
) : (FormsPresenter, FormData) -> Unit {
    override fun invoke(p1: FormsPresenter, p2: FormData) {
        presenter.canPop = false

        val index =
            presenter.viewDelegate.mAdapter.getItemPosition(section)
        // A negative position means the section is not in the adapter, so no row is added, but the
        // page still pops.
        if (index >= 0) {
            val items = ArrayList<String>()
            (p1.rootForm.items ?: listOf()).forEach {
                // Hidden nodes are skipped and null values become empty strings, so the titles
                // line up with the visible fields only.
                if (!it.node.nodeHide) {
                    items.add(it.value.value ?: "")
                }
            }
            val row =
                FormRowTableRow(titles = items, number = p1.rootForm.value.plateMultiIds?.size ?: 0)
            row.onRowClickedBlock = ParserFormMultiSectionRowClick(
                presenter,
                section,
                parentForm,
                p2
            )
            // Rows are placed after the section by the multi-id count: a section at 3 with one id
            // inserts at 5, which matches the row-index arithmetic in
            // ParserFormMultiSectionRowClick.
            presenter.viewDelegate.mAdapter.addData(
                index + 1 + (p1.rootForm.value.plateMultiIds?.size
                    ?: 0), row
            )
        }
        presenter.popBackStack()
    }
}
