package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.db.wcdb.app.entity.FormData

/**
 * Runs when a child multi-section page is discarded: it sets the parent presenter's canPop to
 * false, then removes the child root form's multi-node value.
 */
class ParserFormMultiSectionDelete(private val presenter: FormsPresenter) : (FormsPresenter, FormData) -> Unit {
    override fun invoke(p1: FormsPresenter, p2: FormData) {
        presenter.canPop = false
        p1.rootForm.deletePlateMultiNodeValue()
    }
}
