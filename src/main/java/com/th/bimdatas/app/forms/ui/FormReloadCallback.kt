/*
 * Reloads the captured form with null whenever invoked, ignoring both arguments.
 */
package com.th.bimdatas.app.forms.ui

import com.th.bimdatas.app.forms.parser.Form

class FormReloadCallback(private val form: Form) : (BaseFormsPresenter<*>, Boolean) -> Unit {

    override fun invoke(formsPresenter: BaseFormsPresenter<*>, next: Boolean) {
        form.reload(null)
    }
}
