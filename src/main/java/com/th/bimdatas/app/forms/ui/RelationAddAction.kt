/*
 * Wraps the presenter's optional relation-add callback as a plain two-argument function, passing
 * the relation presenter and list through unchanged.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.ui.relation.FormRelationPresenter
import com.th.bimdatas.db.wcdb.app.entity.FormData

internal class RelationAddAction(
    private val presenter: PFormsPresenter,
) : Function2<FormRelationPresenter, ArrayList<FormData>, Unit> {
    override fun invoke(
        self: FormRelationPresenter,
        relations: ArrayList<FormData>,
    ) {
        // The callback is read on each call, so a later change applies; when it is null nothing
        // happens.
        presenter.relationAddClickBlock?.invoke(self, relations)
    }
}
