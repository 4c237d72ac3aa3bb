/*
 * Binds a presenter to its completion callback so that invoking it later reports true for that
 * presenter.
 */
package com.th.bimdatas.app.forms.ui

//region ChildFormComplete
internal class ChildFormComplete(
    val completion: (BaseFormsPresenter<*>, Boolean) -> Unit,
    val self: BaseFormsPresenter<*>
) : () -> Unit {
    override fun invoke() {
        completion.invoke(self, true)
    }
}
//endregion
