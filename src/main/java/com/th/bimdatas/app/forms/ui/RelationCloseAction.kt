/*
 * Closes the relation screen by popping the presenter's child back stack, then runs its optional
 * close callback.
 */
package com.th.bimdatas.app.forms.ui

internal class RelationCloseAction(
    private val presenter: PFormsPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.run {
            childPopBackStack()
            relationCloseBlock?.invoke()
        }
    }
}
