/*
 * Forwards a clicked relation's form data to the presenter's optional click callback, doing
 * nothing when none is set.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.db.wcdb.app.entity.FormData

internal class RelationClickAction(
    private val presenter: PFormsPresenter,
) : Function1<FormData, Unit> {
    override fun invoke(formData: FormData) {
        presenter.relationClickBlock?.invoke(formData)
    }
}
