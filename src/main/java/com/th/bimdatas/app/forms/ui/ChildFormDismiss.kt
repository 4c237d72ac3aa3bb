/*
 * The same binding as the completion wrapper, except that invoking it reports false for the bound
 * presenter.
 */
package com.th.bimdatas.app.forms.ui

//region ChildFormDismiss
internal class ChildFormDismiss(
    val completion: (BaseFormsPresenter<*>, Boolean) -> Unit,
    val self: BaseFormsPresenter<*>
) : () -> Unit {
    override fun invoke() {
        completion.invoke(self, false)
    }
}
//endregion
