/*
 * Close callback that pops the presenter's child back stack.
 */
package com.th.bimdatas.app.forms.ui

class CancelPopBackAction(private val presenter: BaseFormsPresenter<*>) : () -> Unit {
  override fun invoke() {
    presenter.childPopBackStack()
  }
}
