/*
 * Writes a selected string into a form button row and mirrors the same value into the form node's
 * value.
 */
package com.th.bimdatas.app.forms.ui

import com.le.form.entity.FRButtonValue
import com.le.form.entity.FormRowButton1
import com.th.bimdatas.app.forms.parser.Form

internal class SelectRowCallback (
    private val button: FormRowButton1,
    private val node: Form,
): (String) -> Unit {
    /**
     * An empty string is stored as is.
     */
    override fun invoke(it: String) {
        button.value = FRButtonValue(
            value = it
        )
        node.value.value = button.value?.value
    }
}
