/*
 * Opens a fresh child page for a multi section. A new Form is built over the parent node and
 * shared form data, keyed by a random UUID with its dashes removed. That form is then pushed as a
 * new FormsPresenter fragment.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FormSectionMulti
import com.qmuiteam.qmui.arch.QMUIFragment
import com.th.bimdatas.app.forms.parser.Form
import java.util.UUID

class ParserFormMultiSection(
    private val parentForm: Form,
    private val presenter: FormsPresenter,
    private val section: FormSectionMulti
) : (FormSectionMulti) -> Unit {
    override fun invoke(p1: FormSectionMulti) {
        val childForm = Form(
            parentForm.node, presenter.formData,
            UUID.randomUUID().toString().replace("-", "")
        )
        val page = FormsPresenter(childForm, presenter.formData)
        page.routeModule = presenter.routeModule
        // The child page reports back through these blocks: saving adds a table row under this
        // section, and deleting calls the child root form's deletePlateMultiNodeValue.
        page.uploadCompletionBlock =
            ParserFormMultiSectionUploadCompletion(
                presenter,
                section,
                parentForm
            )
        page.deleteBlock = ParserFormMultiSectionDelete(presenter)
        presenter.startFragment(page as QMUIFragment)
    }
}
